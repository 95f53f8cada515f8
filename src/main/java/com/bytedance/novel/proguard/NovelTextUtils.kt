/*
 * Stateless text helpers for the book cover: counts are split into number and unit, and category
 * JSON becomes CategorySchema items. Scores are formatted to one decimal, and text height is
 * measured with a StaticLayout.
 */
package com.bytedance.novel.proguard

import android.app.Activity
import android.content.Context
import android.text.StaticLayout
import android.text.TextPaint
import android.util.TypedValue
import org.json.JSONArray

/**
 * Text helpers of the book cover: count splitting, category parsing, score format and text measure.
 */
object NovelTextUtils {

    class CategorySchema(val name: String, val url: String)

    /**
     * Splits a count such as "12.5万" into its number ("12.5") and its unit suffix ("万"); a count
     * without a unit gives an empty unit, one without a leading number gives an empty number.
     */
    fun splitNumber(count: String?): Pair<String, String> {
        val s = count?.trim().orEmpty()
        /**
         * end is the first index that is neither a digit nor a dot, or the length if every
         * character is one: "12.5万" gives 4, "300" gives 3 and an empty unit, and "万" gives 0 and
         * an empty number.
         */
        val end = s.indexOfFirst { !(it.isDigit() || it == '.') }.let { if (it < 0) s.length else it }
        return Pair(s.substring(0, end), s.substring(end).trim())
    }

    /** A JSON array of {name, url}; null when the string is not such an array. */
    fun parseCategories(json: String): List<CategorySchema>? {
        // Anything JSONArray rejects, such as the empty default of NovelInfo.categoryInfos, logs a
        // warning and gives null. Entries that are not objects are skipped, and a missing name or
        // url reads as "".
        return try {
            val array = JSONArray(json)
            (0 until array.length()).mapNotNull { i ->
                array.optJSONObject(i)?.let { CategorySchema(it.optString("name"), it.optString("url")) }
            }
        } catch (e: Exception) {
            LogHub.w("NovelTextUtils", "bad categories: ${e.message}")
            null
        }
    }

    /** One decimal: 8.0 gives "8.0", 7.25 gives "7.3". */
    fun formatScore(score: Double): String = String.format(java.util.Locale.US, "%.1f", score)

    /**
     * Height in pixels of the text laid out over the screen's width at textSizeSp with the given
     * extra line spacing; the status bar and bottom reserve are the caller's own margins and do
     * not enter the measure.
     */
    @Suppress("UNUSED_PARAMETER")
    fun measureText(context: Context, text: String, textSizeSp: Float, statusBarHeight: Int,
                    lineSpacing: Float, bottomReserve: Float): Float {
        val metrics = context.resources.displayMetrics
        val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)
        // The size is converted from sp with the display metrics, so it follows the user's font
        // scale.
        paint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, metrics)
        // The layout width is the full screen width in pixels, with no padding taken off;
        // lineSpacing is added to every line, with a multiplier of 1.
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, metrics.widthPixels)
            .setLineSpacing(lineSpacing, 1f)
            .build()
        // The height of every laid-out line, spacing included; empty text still gives one line's
        // height.
        return layout.height.toFloat()
    }

    fun statusBarHeight(activity: Activity): Int = DensityUtils.statusBarHeight(activity)
}
