/*
 * Answers a bridge request for the book being read. It builds a JSONObject from the current
 * chapter ids in NovelDataManager, the book's raw JSON and the cached chapter detail for the
 * ReaderClient's chapterId. Its top-level entries are then copied into the success map. A part
 * whose raw string fails to parse is logged and left out, and the call does not fail.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.reader

import com.bytedance.novel.data.NovelDataManager
import com.bytedance.novel.data.storage.ChapterDetailStorage
import com.bytedance.novel.data.storage.getStorageImpl
import com.bytedance.novel.proguard.LogHub
import com.bytedance.novel.proguard.ReaderClient
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.BridgeParams
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.BridgeTypes
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.CallType
import com.bytedance.sdk.commonsdk.biz.proguard.method.AbstractBridgeMethod
import org.json.JSONObject

internal class GetCurrentNovelInfoHandler : AbstractBridgeMethod() {
    override fun handle(params: BridgeParams, callback: BridgeTypes.BridgeCallback, type: CallType) {
        // Unlike the parse errors below, this throw is not caught inside handle.
        val readerClient = contextProviderFactory?.get(ReaderClient::class.java)
            ?: throw NullPointerException()
        LogHub.logger.info(TAG, "getCurrentNovelInfo")
        val novelInfo = NovelDataManager.currentNovelInfo
        val chapterData = getStorageImpl(ChapterDetailStorage::class.java).getCache(readerClient.chapterId())
        val sample = JSONObject()
        sample.put("current_chapter_itemId", NovelDataManager.currentChapterItemId)
        sample.put("current_chapter_groupId", NovelDataManager.currentChapterGroupId)
        if (novelInfo != null) {
            try {
                // rawString is parsed again on every call, and a parse error drops only book_info.
                sample.put("book_info", JSONObject(novelInfo.rawString))
            } catch (e: Exception) {
                LogHub.logger.error(TAG, "getCurrentInfo ${e.message}")
            }
        }
        if (chapterData != null) {
            try {
                sample.put("chapter_data", JSONObject(chapterData.rawString))
            } catch (e: Exception) {
                LogHub.logger.error(TAG, "getCurrentInfo $e")
            }
        }
        val result = LinkedHashMap<String, Any>()
        // Nested values stay JSONObject instances and are not turned into maps.
        sample.keys().forEach { result[it] = sample[it] }
        onSuccess(callback, result, "success")
    }

    override val name: String
        get() = "getCurrentNovelInfo"

    override val access: BridgeTypes.AccessLevel
        get() = BridgeTypes.AccessLevel.PRIVATE
}

private const val TAG = "NovelSdk.ReaderJSBridge"
