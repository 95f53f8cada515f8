/*
 * Receives page-change events, keeps the reading-duration timer in step with whether the page is a
 * reading page, spots chapter switches by comparing chapter ids, and passes page, chapter and
 * config events to every registered FlowListener in the order they were added. The current chapter
 * id is the only state kept between calls, and chapter listeners fire before page listeners for
 * the same event.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.flow

import android.text.TextUtils

import com.bytedance.novel.base.BaseComponent
import com.bytedance.novel.data.timer.ReadingDurationTimer
import com.bytedance.novel.proguard.LogHub
import com.bytedance.novel.proguard.PageData
import com.bytedance.novel.proguard.PageTypeChecker
import com.bytedance.sdk.commonsdk.biz.proguard.page.PageChangeEvent

import java.util.ArrayList

import org.json.JSONException
import org.json.JSONObject

/** Tracks page and chapter changes and forwards them to the registered listeners. */
class FlowController : BaseComponent() {
    private val tag = "NovelSdk.FlowController"

    /**
     * Starts empty, so the first page with a non-empty chapter id reports a chapter change with
     * oldChapterId "".
     */
    private var currentChapterId = ""
    private var listeners = ArrayList<FlowListener>()

    @Throws(JSONException::class)
    fun onPageChange(currentData: PageData?, event: PageChangeEvent?) {
        if (currentData == null) {
            LogHub.e(tag, "onPageChange current page is empty!")
            return
        }

        LogHub.i(tag, "onPageChange ${currentData.chapterId} $event")

        if (PageTypeChecker.isNonReadingPage(currentData)) {
            ReadingDurationTimer.endRecord()
        } else {
            // On a reading page, the running record is ended before the timer restarts when the
            // page has a start or end index set or has no page index.
            if(currentData.startIndex != -1 || currentData.endIndex != -1 || currentData.pageIndex == -1){
                ReadingDurationTimer.endRecord()
            }

            ReadingDurationTimer.start()
        }

        if (!TextUtils.equals(currentData.chapterId, currentChapterId)) {
            //章节变化
            onChapterChange(currentData, currentChapterId, event)
            currentChapterId = currentData.chapterId
        }

        listeners.forEach { listener -> listener.onPageChange(currentData, event) }
    }

    override fun init() {

    }

    fun onChapterChange(currentData: PageData, oldChapterId: String, event: PageChangeEvent?) {
        LogHub.i(tag, "onChapterChange $oldChapterId to ${currentData.chapterId} $event")
        listeners.forEach { listener -> listener.onChapterChange(currentData, oldChapterId, event) }
    }

    fun addListener(listener: FlowListener) {
        // There is no duplicate check, so a listener added twice gets every event twice.
        listeners.add(listener)
    }

    fun notifyConfig(config: JSONObject) {
        listeners.forEach { listener -> listener.onConfigChange(config) }
    }

    override fun onDestroy() {
        super.onDestroy()
        listeners.clear()
    }
}
