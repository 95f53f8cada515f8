/*
 * Drives a FlowController with page changes and checks two things: the order in which listeners
 * hear chapter, page and config events, and how reading time adds up in StayTimeRecorder. The
 * clock is advanced with ShadowSystemClock, so each reading span has a known length.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.flow

import com.bytedance.novel.proguard.PageData
import com.bytedance.sdk.commonsdk.biz.proguard.page.PageChangeEvent
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
class FlowControllerTest {
    private val events = ArrayList<String>()

    private fun listener(name: String) = object : FlowListener() {
        override fun onPageChange(currentData: PageData?, event: PageChangeEvent?) {
            events += "$name page ${currentData?.pageIndex}"
        }

        override fun onChapterChange(currentData: PageData, oldChapterId: String, event: PageChangeEvent?) {
            events += "$name chapter $oldChapterId>${currentData.chapterId}"
        }

        override fun onConfigChange(config: JSONObject) {
            events += "$name config $config"
        }
    }

    /**
     * The reading time recorded for the current day, in whole seconds as the asserts show.
     */
    private fun today() = StayTimeRecorder.getInstance().getRecentDays(1)[0]

    private fun read(ms: Long) = ShadowSystemClock.advanceBy(Duration.ofMillis(ms))

    @Test
    fun pagesDriveListenersAndReadingTime() {
        val flow = FlowController()
        flow.addListener(listener("a"))
        flow.addListener(listener("b"))
        val start = today()

        // A null page is ignored entirely, and no listener hears it.
        flow.onPageChange(null, null)
        assertEquals(emptyList<String>(), events)
        // The first page of c1 reports a chapter change from an empty id, then the page itself.
        flow.onPageChange(PageData("c1", -1, -1, 0), null)
        read(1500)
        flow.onPageChange(PageData("c1", -1, -1, 1), null) // the record goes on
        read(1500)
        assertEquals(start, today())
        // Example: 1500 + 1500 ms on c1 adds 3 to the day's total when the chapter changes.
        flow.onPageChange(PageData("c2", 0, 90, 0), null) // ends 3 s, starts anew
        assertEquals(start + 3, today())
        read(2000)
        // The 2000 ms read on c2 are added, giving start + 5.
        flow.onPageChange(PageData("", -1, -1, -1), null) // not a reading page
        assertEquals(start + 5, today())
        read(4000)
        // The total stays at start + 5, because the 4000 ms after a non-reading page are dropped.
        flow.onPageChange(PageData("", -1, -1, -1), null) // nothing was running
        assertEquals(start + 5, today())
        flow.notifyConfig(JSONObject("{}"))
        assertEquals(listOf("a chapter >c1", "b chapter >c1", "a page 0", "b page 0", "a page 1", "b page 1",
            "a chapter c1>c2", "b chapter c1>c2", "a page 0", "b page 0",
            "a chapter c2>", "b chapter c2>", "a page -1", "b page -1", "a page -1", "b page -1",
            "a config {}", "b config {}"), events)

        // After onDestroy the listeners are gone, so later pages and configs reach no one.
        flow.onDestroy()
        events.clear()
        flow.onPageChange(PageData("c3", -1, -1, 0), null)
        flow.notifyConfig(JSONObject())
        assertEquals(emptyList<String>(), events)
    }
}
