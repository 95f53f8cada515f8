/*
 * Keeps a per-day total of seconds, keyed by yyyy-MM-dd date strings, in one shared map that is
 * saved as a single disk record. start() loads that record once on an IO thread and merges it on
 * the main thread with any seconds added while the load ran. addDuration adds to today's entry and
 * saves unless that load is in flight, and getRecentDays reads the map. Once the map holds more
 * than 40 days, it is cut to its 30 newest.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.flow

import android.annotation.SuppressLint

import com.bytedance.novel.base.StayTimeRecorderDisk
import com.bytedance.novel.data.storage.v2.DiskStorage
import com.bytedance.novel.proguard.LogHub
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap

class StayTimeRecorder private constructor() {

    /**
     * Maps a date string to whole seconds, and is replaced by the merged, trimmed disk table when
     * a load succeeds.
     */
    private var recorder = HashMap<String, Int>()

    /**
     * Set only after a successful load, so after a load error the next start() tries again.
     */
    private var loaded = false
    //同步磁盘任务
    private var syncSubscription: Disposable? = null


    private fun trimRecorder(map: HashMap<String, Int>): HashMap<String, Int> {
        // For example, 41 entries are sorted newest first and cut to 30, while 40 or fewer come
        // back as the same map.
        return if (map.size > 40) {
            val list = ArrayList<DateCount>()
            for ((date, count) in map) {
                list.add(DateCount(date, count))
            }
            if (list.size > 1) {

                // Sorted by parsed date, newest first, so the sublist keeps the most recent days.
                list.sortWith { o1: DateCount, o2: DateCount -> compareValues(o2.getTimestamp(), o1.getTimestamp()) }
            }
            val newest = list.subList(0, 30)
            val result = HashMap<String, Int>()
            for(item in newest){
                result[item.getDate()] = item.getCount()
            }
            result
        } else map
    }

    @SuppressLint("SimpleDateFormat")
    private fun todayDate(): String {
        val format = SimpleDateFormat("yyyy-MM-dd")
        return format.format(java.util.Date(System.currentTimeMillis()))
    }

    private fun loadFromDisk() {
        if (loaded) return
        // Disposes an earlier load that is still in flight, so only one result is merged.
        if (syncSubscription != null) {
            if (syncSubscription?.isDisposed == false) syncSubscription?.dispose()
            syncSubscription = null
        }
        // A snapshot of the counts at load time, used below to find what was added meanwhile.
        val before = HashMap(recorder)
        // Nothing stored yet comes as a record with no table, so the counts in memory stay.
        syncSubscription = Single.create(SingleOnSubscribe<StayTimeRecorderDisk> {
            it.onSuccess(DiskStorage.getInstance().get("stay_time_record", StayTimeRecorderDisk::class.java) ?: StayTimeRecorderDisk())

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<StayTimeRecorderDisk> {
                // Checked before the merge replaces recorder, so it tells whether anything was
                // added during the load and needs saving.
                val held = recorder != before
                val table = it.getRecorder()
                if (table != null) {
                    // Durations added while the load ran are added onto the disk table.
                    for ((date, count) in recorder) table[date] = (table[date] ?: 0) + count - (before[date] ?: 0)
                    recorder = trimRecorder(table)
                }
                loaded = true
                // Saved here because addDuration skipped its saves while the load ran.
                if (held) saveToDisk()
            }, Consumer<Throwable> {
                LogHub.e("NovelSdk.NovelStayTimeRecorder", "loadFromDisk error:$it")
            })
    }

    private fun saveToDisk() {
        DiskStorage.getInstance().put("stay_time_record", StayTimeRecorderDisk().apply {
            // A copy is stored, so later changes to recorder do not reach the saved object.
            setRecorder(HashMap(recorder))
        })
    }

    fun getRecentDays(days: Int): List<Int> {
        val format = SimpleDateFormat("yyyy-MM-dd")

        return ArrayList<Int>().apply {
            // Returns one value for each of the last `days` days, oldest first and today last, with 0
            // for days that have no entry. For example, days = 3 gives two days ago, yesterday,
            // today. If days is 0 or less, the list is empty.
            for (day in (days - 1) downTo 0) {
                val date =
                    format.format(java.util.Date(System.currentTimeMillis() - 1000L * 60 * 60 * 24 * day))
                // Keys use the same pattern as todayDate, so entries written by addDuration match.
                val count = recorder[date]
                if (count != null) {
                    add(count)
                } else {
                    add(0)
                }
            }
        }
    }

    fun start() {
        loadFromDisk()
    }

    /**
     * 单位毫秒
     */
    fun addDuration(duration: Long) {
        val today = todayDate()
        val seconds = recorder[today]
        if (seconds != null) {
            // Each call truncates to whole seconds, so 1999 ms adds 1 and anything under 1000 ms
            // adds 0. Every call writes to disk, except while the disk load runs.
            recorder[today] = seconds + (duration / 1000).toInt()
        } else {
            recorder[today] = (duration / 1000).toInt()
        }
        // True when no load was ever started or the load subscription is disposed.
        if (syncSubscription?.isDisposed != false) saveToDisk()
    }

    @SuppressLint("SimpleDateFormat")
    inner class DateCount(private val date: String, private val count: Int) {
        private val timestamp: Long

        init {
            val format = SimpleDateFormat("yyyy-MM-dd")

            this.timestamp = format.parse(date).time
        }

        fun getDate(): String {
            return this.date
        }

        fun getCount(): Int {
            return this.count
        }

        fun getTimestamp(): Long {
            return this.timestamp
        }
    }

    companion object {
        /**
         * Kotlin's lazy uses synchronized initialization by default, so every caller shares one
         * instance created on the first getInstance().
         */
        private val instanceLazy = lazy { StayTimeRecorder() }
        fun getInstance() = createInstance()

        private fun createInstance(): StayTimeRecorder {
            return instanceLazy.value
        }
    }
}
