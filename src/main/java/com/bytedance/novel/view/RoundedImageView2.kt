/*
 * Clips the drawn image to a rounded rectangle the size of the view; setting radius redraws the
 * view with the new corners.
 */
package com.bytedance.novel.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ImageView

/** An ImageView whose corners are cut round with the given radius in pixels. */
class RoundedImageView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ImageView(context, attrs) {

    private val path = Path()
    private val rect = RectF()

    var radius = 0
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        // A radius of 0 or below skips the clip and draws as a plain ImageView.
        if (radius > 0) {
            rect.set(0f, 0f, width.toFloat(), height.toFloat())
            path.reset()
            path.addRoundRect(rect, radius.toFloat(), radius.toFloat(), Path.Direction.CW)
            // Only what super.onDraw paints is clipped; the background is drawn before onDraw and
            // keeps its square corners.
            canvas.clipPath(path)
        }
        super.onDraw(canvas)
    }
}
