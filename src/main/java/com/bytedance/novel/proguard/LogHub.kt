/*
 * Sends every SDK log line to android.util.Log; tag("Reader") gives the tag "NovelSdk.Reader".
 */
package com.bytedance.novel.proguard

import android.util.Log

/**
 * The novel SDK's log front: every line goes to android.util.Log under the given tag.
 */
object LogHub {

    val logger = Logger()

    fun tag(name: String): String = "NovelSdk.$name"

    /**
     * A null message is logged as an empty string, so Log never receives null.
     */
    fun e(tag: String, msg: String?) {
        Log.e(tag, msg.orEmpty())
    }

    fun w(tag: String, msg: String?) {
        Log.w(tag, msg.orEmpty())
    }

    fun i(tag: String, msg: String?) {
        Log.i(tag, msg.orEmpty())
    }

    fun d(tag: String, msg: String?) {
        Log.d(tag, msg.orEmpty())
    }

    /**
     * A level-named front over the same calls: info goes to i and error goes to e.
     */
    class Logger {
        fun info(tag: String, msg: String?) = i(tag, msg)

        fun error(tag: String, msg: String?) = e(tag, msg)
    }
}
