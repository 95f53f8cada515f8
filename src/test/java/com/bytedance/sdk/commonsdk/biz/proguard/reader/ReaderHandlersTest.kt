/*
 * Runs the reader bridge handlers end to end, with a fresh ProviderFactory on each call. The
 * ReaderClient is registered when one is given, ServiceInitializer sets the factory up, and the
 * handler is found by name among the web providers. The tests cover clicks mapped onto the pager,
 * novel info assembled from NovelDataManager and chapter storage, the draw-area height in dp, and
 * reader refresh, each also without a client.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.reader

import android.app.Activity
import android.graphics.PointF
import android.view.MotionEvent
import com.bytedance.novel.data.NovelDataManager
import com.bytedance.novel.data.item.NovelInfo
import com.bytedance.novel.data.storage.ChapterDetail
import com.bytedance.novel.data.storage.ChapterDetailStorage
import com.bytedance.novel.data.storage.getStorageImpl
import com.bytedance.novel.proguard.ReaderClient
import com.bytedance.novel.reader.view.NovelReaderView
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.CallType
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.call
import com.bytedance.sdk.commonsdk.biz.proguard.initializer.ServiceInitializer
import com.bytedance.sdk.commonsdk.biz.proguard.json.ProviderLoader
import com.bytedance.sdk.commonsdk.biz.proguard.provider.ProviderFactory
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReaderHandlersTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val client = ReaderClient(activity)

    /** The host's part: the client in the factory, initialized, the handler found by its name. */
    private fun call(name: String, client: ReaderClient?, args: String = "{}") = ProviderFactory().let { f ->
        if (client != null) f.registerProvider(ReaderClient::class.java) { client }
        // Initialized again on every call, so each call sees only its own client.
        ServiceInitializer.initialize(f)
        ProviderLoader.createProviders(f, CallType.WEB).call(name, args)!!
    }

    @Test
    fun clickReaderAtPointClicksTheScaledPointOnThePager() {
        val view = NovelReaderView(activity)
        activity.setContentView(view)
        var clicked: PointF? = null
        // Records where the finger was lifted and consumes the event.
        view.pager.setOnTouchListener { _, e -> if (e.action == MotionEvent.ACTION_UP) clicked = PointF(e.x, e.y); true }
        assertEquals(1, call("novel.clickReaderAtPoint", client, """{"scaleX":0.5,"scaleY":0.25}""").code)
        val rect = client.rectProvider.rect()
        // A scale of 0.5 by 0.25 lands at half the width and a quarter of the height of the
        // client's draw rect.
        assertEquals(PointF(rect.width() * 0.5f, rect.height() * 0.25f), clicked)
        // Without a client the handler still answers success.
        assertEquals(1, call("novel.clickReaderAtPoint", null).code)
    }

    @Test
    fun getCurrentNovelInfoAnswersIdsBookAndChapterEachOnlyWhenAJsonObject() {
        NovelDataManager.currentNovelInfo = NovelInfo().apply { rawString = """{"book_id":"7"}""" }
        NovelDataManager.currentChapterItemId = "i1"
        NovelDataManager.currentChapterGroupId = "g1"
        getStorageImpl(ChapterDetailStorage::class.java).putCache("c9", ChapterDetail("""{"title":"t"}"""))
        client.setChapterId("c9")
        val data = call("getCurrentNovelInfo", client).data
        // Book info comes from the current novel's raw string, and chapter data from the cached
        // ChapterDetail for the client's chapter id.
        assertEquals(listOf("i1", "g1", "7", "t"), listOf(data["current_chapter_itemId"], data["current_chapter_groupId"],
            (data["book_info"] as JSONObject).get("book_id"), (data["chapter_data"] as JSONObject).get("title")))

        NovelDataManager.currentNovelInfo!!.rawString = "[1]"
        NovelDataManager.currentChapterGroupId = null
        client.setChapterId("none")
        // An array raw string, a null group id and an uncached chapter id each drop their key,
        // leaving only the item id.
        assertEquals(setOf("current_chapter_itemId"), call("getCurrentNovelInfo", client).data.keys)
    }

    @Test
    fun getCurrentReaderConfigGivesTheDrawAreaHeightInDpOrZeroInLayoutMode4() {
        // For example, 800 px of height at density 2 gives 400.5, since the 0.5 is added to a
        // float.
        val height = client.rectProvider.rect().height() / activity.resources.displayMetrics.density + 0.5f
        assertEquals(height, call("novel.getCurrentReaderConfig", client).data["safeReaderBottom"])
        client.readerConfig.setLayoutMode(4)
        assertEquals(0f, call("novel.getCurrentReaderConfig", client).data["safeReaderBottom"])
    }

    @Test
    fun updateReaderRefreshesTheClientAndSucceedsWithout() {
        var refreshed = 0
        val counting = object : ReaderClient(activity) {
            override fun refresh() { refreshed++ }
        }
        assertEquals(1, call("novel.updateReader", counting).code)
        assertEquals(1, refreshed)
        assertEquals(1, call("novel.updateReader", null).code)
    }
}
