/*
 * Converts dp sizes to pixels and reads the status bar height.
 */
package com.bytedance.novel.proguard

import android.content.Context

/**
 * Pixel sizes from dp, and the status bar's height as the system resources give it.
 */
object DensityUtils {

    /**
     * Adding 0.5 rounds to the nearest pixel: 3dp at density 1.5 is 4.5, which becomes 5.
     */
    fun dp(context: Context, dp: Float): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    fun statusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // An id of 0 means the system has no such dimension, so the height is 0.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
