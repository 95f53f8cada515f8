/*
 * Walks a context's chain of wrappers down toward its base until it finds an Activity.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.json

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ContextResolver {

    /** The Activity the context is or wraps, null if none. */
    @JvmStatic
    fun toActivity(context: Context?): Activity? {
        var current = context
        // A null or non-wrapper context ends the loop at once, and the walk also stops at the
        // first base that is not a wrapper.
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }
}
