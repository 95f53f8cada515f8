/*
 * Draws a centred, full-height divider line whose colour callers set.
 */
package com.bytedance.novel.reader.page.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** A vertical divider line drawn down the middle of the view in the stroke colour. */
class BookCoverStrokeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = resources.displayMetrics.density
    }

    fun setStrokeColor(color: Int) {
        paint.color = color
        // Redraws at once, since onDraw reads the colour only when it draws.
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val x = width / 2f
        canvas.drawLine(x, 0f, x, height.toFloat(), paint)
    }
}
