/*
 * Checks that StayTimeRecorder loads its per-day table from DiskStorage under "stay_time_record",
 * hands it to the main thread, answers getRecentDays oldest day first with today last, adds
 * durations to today, writes them back, and loads only once per instance. The helpers build fresh
 * instances, write date-keyed tables and idle the Robolectric main looper so a loaded table can
 * arrive.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.flow

import android.os.Looper
import com.bytedance.novel.base.StayTimeRecorderDisk
import com.bytedance.novel.data.storage.v2.DiskStorage
import java.text.SimpleDateFormat
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StayTimeRecorderTest {
    private fun newRecorder() =
        StayTimeRecorder::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()

    /** Saves a table of [days] days, today counting 1, yesterday 2 and so on. */
    private fun save(days: Int) = DiskStorage.getInstance().put("stay_time_record", StayTimeRecorderDisk().apply {
        val format = SimpleDateFormat("yyyy-MM-dd")
        setRecorder(HashMap((0 until days).associate {
            format.format(Date(System.currentTimeMillis() - 86_400_000L * it)) to it + 1
        }))
    })

    /**
     * Runs up to 100 rounds of a 10 ms sleep and a main-looper idle, returning once until holds;
     * pump { false } always runs every round, about one second.
     */
    private fun pump(until: () -> Boolean) {
        repeat(100) {
            if (until()) return
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun StayTimeRecorder.load() = apply {
        start()
        Thread.sleep(100)
        assertEquals(0, getRecentDays(1)[0]) // answered on the main thread only
        pump { getRecentDays(1)[0] > 0 }
    }

    @Test
    fun countsDaysAndKeepsThemOnDisk() {
        val recorder = newRecorder()
        // A string where a table belongs makes this first load fail; the start inside load() below
        // then succeeds.
        DiskStorage.getInstance().put("stay_time_record", "broken")
        recorder.start()
        pump { false }
        assertEquals(listOf(0), recorder.getRecentDays(1)) // a failed load is tried again
        save(45)
        recorder.load()
        assertEquals(listOf(0) + (30 downTo 1), recorder.getRecentDays(31))

        // 2999 raises today's entry from 1 to 3, and a fresh recorder reads the same, so the
        // change reached the disk.
        recorder.addDuration(2999)
        assertEquals(listOf(2, 3), recorder.getRecentDays(2))
        assertEquals(listOf(2, 3), newRecorder().load().getRecentDays(2))

        save(40)
        val whole = newRecorder().load()
        assertEquals((40 downTo 1).toList(), whole.getRecentDays(40))
        save(45)
        whole.start() // loads once
        pump { false }
        assertEquals((40 downTo 1).toList(), whole.getRecentDays(40))
    }
}
