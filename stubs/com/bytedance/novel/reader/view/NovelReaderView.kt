/*
 * Stand-in for the reader engine's reader view: a frame holding the page pager.
 */
package com.bytedance.novel.reader.view

import android.content.Context
import android.graphics.PointF
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.FrameLayout

class NovelReaderView(context: Context) : FrameLayout(context) {

    val pager = Pager(context)

    init {
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Something that happened in the reader (theme, page, layout). */
    open class ReaderEvent

    class Pager(context: Context) : FrameLayout(context) {
        /** A tap at the point: a down and an up there, as a finger gives them. */
        fun clickAt(point: PointF) {
            val time = SystemClock.uptimeMillis()
            for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                val event = MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, point.x, point.y, 0)
                dispatchTouchEvent(event)
                event.recycle()
            }
        }
    }
}
