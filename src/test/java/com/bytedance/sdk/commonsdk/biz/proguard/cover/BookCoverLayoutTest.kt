/*
 * Robolectric tests of the book cover layout. A bound NovelInfo fills the text, count, star and
 * tag views and a timed tip, and the layout follows theme changes, reader events and the page-turn
 * broadcast. cover builds a default novel, lets each test change fields, binds it with the shared
 * ReaderClient and idles the main looper so that posted work has run.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.cover

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.novel.data.item.NovelInfo
import com.bytedance.novel.pangolin.R
import com.bytedance.novel.pangolin.image.INovelImageLoader
import com.bytedance.novel.proguard.ReaderClient
import com.bytedance.novel.proguard.ThemeManager
import com.bytedance.novel.reader.page.view.BookCoverNumView
import com.bytedance.novel.reader.page.view.StarView
import com.bytedance.novel.reader.view.NovelReaderView
import com.bytedance.novel.view.NovelReaderActivity
import com.bytedance.sdk.commonsdk.biz.proguard.novelimage.NovelImageHolder
import com.bytedance.sdk.commonsdk.biz.proguard.reader2.ReaderState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BookCoverLayoutTest {
    /**
     * One activity hosts every layout in a test; each setContentView replaces the previous one.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val client = ReaderClient(activity)

    private fun cover(font: String = "", set: NovelInfo.() -> Unit = {}): BookCoverLayout {
        val info = NovelInfo().apply {
            // readCount mixes a number with a unit character, which the count view splits into
            // number text and unit text.
            thumbUrl = "http://img/1"; bookName = "Title"; author = "Author"; readCount = "12.5万"
            wordNumber = "30"; creationStatus = "0"; `abstract` = "Summary"; score = "8.5"
            // In the assertions below, the empty name and the trailing Z never appear as chips,
            // and FGHIJK shows cut to FGH….
            categoryInfos = """[{"name":"ABCDE","url":"n://a"},{"name":"","url":"n://x"},
                {"name":"FGHIJK","url":"n://b"},{"name":"Z","url":"n://c"}]"""
        }.apply(set)
        val layout = BookCoverLayout(activity)
        layout.bind(client, info, font)
        activity.setContentView(layout)
        // idle runs whatever bind posted to the main looper before any view is read.
        shadowOf(Looper.getMainLooper()).idle()
        return layout
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.bg(id: Int) = (findViewById<View>(id).background as ColorDrawable).color
    private fun color(id: Int) = activity.getColor(id)
    private fun str(id: Int) = activity.getString(id)

    @After
    fun resetTheme() = ThemeManager.setTheme(1)

    @Test
    fun bindShowsNovelInfoAndTagsOpenThroughReaderState() {
        var loaded: String? = null
        NovelImageHolder.init(object : INovelImageLoader {
            override fun load(url: String?, view: ImageView) { loaded = url }
        })
        val v = cover()
        assertEquals("http://img/1", loaded)
        assertEquals(listOf("Title", "Author", "Summary", "8.5"), listOf(R.id.l, R.id.c, R.id.a, R.id.f1).map { v.text(it) })
        val read = v.findViewById<BookCoverNumView>(R.id.R0)
        assertEquals(listOf("12.5", "万" + str(R.string.h), str(R.string.g)),
            listOf(read.numView, read.unitView, read.descView).map { it.text.toString() })
        val words = v.findViewById<BookCoverNumView>(R.id.c2)
        assertEquals(listOf("30", str(R.string.j), str(R.string.m)),
            listOf(words.numView, words.unitView, words.descView).map { it.text.toString() })
        // Example: a score of 8.5 becomes 4.25 stars, half the score.
        assertEquals(4.25f, v.findViewById<StarView>(R.id.z1).stars)
        val tags = v.findViewById<LinearLayout>(R.id.A1)
        assertEquals(listOf("ABCDE", "FGH…"), (0 until tags.childCount).map { (tags.getChildAt(it) as TextView).text.toString() })
        assertEquals(color(R.color.V), v.bg(R.id.M1))
        assertEquals(color(R.color.L), (tags.getChildAt(0) as TextView).currentTextColor)

        val tip = v.findViewById<View>(R.id.S0)
        // The tip is still visible 2.5 s in and hidden by 3.1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        assertEquals(View.VISIBLE, tip.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(View.INVISIBLE, tip.visibility)

        tags.getChildAt(1).performClick()
        // Before ReaderState.start, clicking a tag launches nothing.
        assertNull(shadowOf(activity).nextStartedActivity)
        ReaderState.start(null)
        tags.getChildAt(1).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Uri.parse("n://b"), started.data)
        assertEquals(NovelReaderActivity::class.java.name, started.component?.className)
    }

    @Test
    fun scoreStatusFontAndEmptyBranches() {
        fun sp(v: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, activity.resources.displayMetrics)
        // An empty thumb, a negative score, a null status, no tags and hasHistory together hit the
        // empty branches, and font "l" picks the larger title size.
        var v = cover("l") { thumbUrl = ""; score = "-3"; creationStatus = null; categoryInfos = ""; hasHistory = true }
        assertEquals(listOf("Title", "Author"), listOf(R.id.l, R.id.c).map { v.text(it) })
        // -3 shows as 0.0, and the star count is 0.
        assertEquals("0.0", v.text(R.id.f1))
        assertEquals(0f, v.findViewById<StarView>(R.id.z1).stars)
        assertEquals(str(R.string.n), v.findViewById<BookCoverNumView>(R.id.c2).descView.text.toString())
        assertEquals(View.GONE, v.findViewById<View>(R.id.A1).visibility)
        assertEquals(View.INVISIBLE, v.findViewById<View>(R.id.S0).visibility)
        // Font "l" gives 28 sp titles, while the default empty font gives 22 sp.
        assertEquals(sp(28f), v.findViewById<TextView>(R.id.l).textSize)
        v = cover { score = "abc" }
        // A score that cannot be parsed shows empty text and no stars.
        assertEquals("", v.text(R.id.f1))
        assertEquals(0f, v.findViewById<StarView>(R.id.z1).stars)
        assertEquals(sp(22f), v.findViewById<TextView>(R.id.l).textSize)
    }

    @Test
    fun themesReaderEventsAndPageTurnBroadcast() {
        val backgrounds = listOf(R.color.V, R.color.W, R.color.U, R.color.T, R.color.S)
        val numbers = listOf(R.color.L, R.color.M, R.color.F, R.color.D, R.color.C)
        for (theme in 1..5) {
            ThemeManager.setTheme(theme)
            val v = cover()
            assertEquals(color(backgrounds[theme - 1]), v.bg(R.id.M1))
            val title = v.findViewById<TextView>(R.id.l).currentTextColor
            // Only the RGB bits are compared, so the title may use the number color at another
            // alpha.
            assertEquals(color(numbers[theme - 1]) and 0xFFFFFF, title and 0xFFFFFF)
        }
        ThemeManager.setTheme(1)
        val v = cover()
        ThemeManager.setTheme(2)
        // The event makes the bound layout read the theme again, so theme 2's background appears
        // without a rebind.
        client.listenerRegistry.send(NovelReaderView.ReaderEvent())
        assertEquals(color(R.color.W), v.bg(R.id.M1))

        assertEquals(View.VISIBLE, v.findViewById<View>(R.id.S0).visibility)
        // The broadcast hides the tip even though the clock has not advanced to its timer.
        activity.sendBroadcast(Intent("reader_lib_action_page_turn_mode_changed"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.INVISIBLE, v.findViewById<View>(R.id.S0).visibility)
    }
}
