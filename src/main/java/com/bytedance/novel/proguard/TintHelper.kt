/*
 * Colours a drawable in place; a null drawable is skipped without error.
 */
package com.bytedance.novel.proguard

import android.graphics.drawable.Drawable

object TintHelper {
    /** Tints the drawable in place (its state is first made its own, so other copies keep theirs). */
    fun setTint(color: Int, drawable: Drawable?) {
        drawable?.mutate()?.setTint(color)
    }
}
