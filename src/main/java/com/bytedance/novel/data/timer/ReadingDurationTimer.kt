/*
 * Keeps at most one running record; endRecord adds its elapsed milliseconds and clears it, so a
 * second endRecord adds nothing.
 */
package com.bytedance.novel.data.timer

import android.os.SystemClock
import com.bytedance.sdk.commonsdk.biz.proguard.flow.StayTimeRecorder

/** Measures reading time from start to endRecord and hands it to StayTimeRecorder. */
object ReadingDurationTimer {
    // elapsedRealtime when the running record began; -1 when none runs
    private var startTime = -1L

    /** Starts a record; a record already running goes on. */
    fun start() {
        if (startTime < 0) startTime = SystemClock.elapsedRealtime()
    }

    fun endRecord() {
        if (startTime < 0) return
        // elapsedRealtime counts deep sleep and ignores wall-clock changes; a start at 10000 and
        // an end at 70000 adds 60000.
        StayTimeRecorder.getInstance().addDuration(SystemClock.elapsedRealtime() - startTime)
        startTime = -1L
    }
}
