/*
 * Draws five stars from one shared star path and fills them by stars, which setScore derives from
 * a score out of 10. refreshTheme reads ThemeManager to pick colours, so it has to be called again
 * after the theme changes.
 */
package com.bytedance.novel.reader.page.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.bytedance.novel.proguard.ThemeManager
import kotlin.math.cos
import kotlin.math.sin

/**
 * Five stars for a score out of 10: each 2 points fill one star, a part fills part of one.
 */
class StarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    /** Stars filled, 0 to 5. */
    var stars = 0f
        private set
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()
    private var emptyColor = 0
    private var fullColor = 0

    init {
        refreshTheme()
    }

    fun setScore(score: Double) {
        // The score is halved and clamped: 7.0 gives 3.5 stars, 12.0 gives 5 and -1.0 gives 0.
        stars = (score / 2).coerceIn(0.0, 5.0).toFloat()
        invalidate()
    }

    /** Night (theme 5) draws dimmer stars on light outlines. */
    fun refreshTheme() {
        val night = ThemeManager.getTheme() == 5
        fullColor = if (night) 0x99FFA000.toInt() else 0xFFFFA000.toInt()
        emptyColor = if (night) 0x33FFFFFF else 0x26000000
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Each star sits in a square whose side is a fifth of the width or the full height,
        // whichever is smaller; an unmeasured view stops here.
        val size = minOf(width / 5f, height.toFloat())
        if (size <= 0f) return
        path.reset()
        for (i in 0 until 10) {
            // The ten points alternate between the outer radius size/2 and the inner radius
            // size/5, 36 degrees apart, starting at the top tip.
            val r = if (i % 2 == 0) size / 2 else size / 5
            val a = Math.PI * (i / 5.0 - 0.5)
            val x = (size / 2 + r * cos(a)).toFloat()
            val y = (size / 2 + r * sin(a)).toFloat()
            if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        path.close()
        for (i in 0 until 5) {
            canvas.save()
            canvas.translate(i * size, 0f)
            paint.color = emptyColor
            canvas.drawPath(path, paint)
            // With 3.5 stars, stars 0 to 2 get 1, star 3 gets 0.5 and is filled over its left
            // half, and star 4 stays empty.
            val part = (stars - i).coerceIn(0f, 1f)
            if (part > 0f) {
                // The empty star is already painted underneath, so the unfilled part shows;
                // restore drops this clip before the next star is drawn.
                canvas.clipRect(0f, 0f, size * part, size)
                paint.color = fullColor
                canvas.drawPath(path, paint)
            }
            canvas.restore()
        }
    }
}
