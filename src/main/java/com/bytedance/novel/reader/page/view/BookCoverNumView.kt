/*
 * Builds its three text views in code, with number and unit in a horizontal row above the
 * description, and starts at the small sizes. Callers then set the texts, the font size and the
 * two colours separately.
 */
package com.bytedance.novel.reader.page.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A count on the book cover: the number and its unit on one line, a description below.
 * The number takes the primary colour, unit and description the secondary one.
 */
class BookCoverNumView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val numView = TextView(context)
    val unitView = TextView(context)
    val descView = TextView(context)

    init {
        orientation = VERTICAL
        val row = LinearLayout(context)
        row.addView(numView)
        row.addView(unitView)
        addView(row)
        addView(descView)
        // Applies the small sizes, 18sp for the number and 12sp for unit and description, before
        // any caller changes them.
        setLargeFont(false)
    }

    fun setNum(num: String) {
        numView.text = num
    }

    fun setUnit(unit: String) {
        unitView.text = unit
    }

    fun setDescription(desc: String) {
        descView.text = desc
    }

    /**
     * true switches to 22sp and 14sp; calling it again with false goes back to 18sp and 12sp.
     */
    fun setLargeFont(large: Boolean) {
        numView.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (large) 22f else 18f)
        unitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (large) 14f else 12f)
        descView.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (large) 14f else 12f)
    }

    fun setPrimaryColor(color: Int) {
        numView.setTextColor(color)
    }

    /**
     * The unit and the description always share one colour.
     */
    fun setSecondaryColor(color: Int) {
        unitView.setTextColor(color)
        descView.setTextColor(color)
    }
}
