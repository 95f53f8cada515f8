/*
 * Base class for flow callbacks with empty default bodies, so a subclass overrides only the hooks
 * it needs; FlowController in this document calls onPageChange, onChapterChange and
 * onConfigChange.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.flow

import com.bytedance.novel.proguard.PageData
import com.bytedance.novel.proguard.PagingProcessor
import com.bytedance.novel.proguard.ReaderClient
import com.bytedance.sdk.commonsdk.biz.proguard.page.PageChangeEvent

import java.util.ArrayList

import org.json.JSONException
import org.json.JSONObject

abstract class FlowListener {

    open fun onStart() {}

    open fun onClientReady(client: ReaderClient) {}

    @Throws(JSONException::class)
    open fun onPageChange(currentData: PageData?, event: PageChangeEvent?) {}

    /**
     * When FlowController calls this, oldChapterId is "" for the first chapter it sees.
     */
    open fun onChapterChange(currentData: PageData, oldChapterId: String, event: PageChangeEvent?) {}

    open fun onPagingProcessors(pagingProcessorList: ArrayList<PagingProcessor>) {}

    open fun onConfigChange(config: JSONObject) {}

    open fun onPause() {}
    open fun onStop() {}



}
