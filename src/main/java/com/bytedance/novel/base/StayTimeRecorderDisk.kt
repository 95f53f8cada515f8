/*
 * Holds the reading-time table in one Serializable object, so it and its HashMap can be written
 * and read back whole through Java serialization.
 */
package com.bytedance.novel.base

import java.io.Serializable
import java.util.HashMap

/** What StayTimeRecorder keeps on disk: its "yyyy-MM-dd" date to seconds table. */
class StayTimeRecorderDisk : Serializable {
    private var table: HashMap<String, Int>? = null

    fun getRecorder(): HashMap<String, Int>? = table

    fun setRecorder(recorder: HashMap<String, Int>?) {
        // The map itself is kept, not a copy, so later changes to it show in what is written.
        table = recorder
    }
}
