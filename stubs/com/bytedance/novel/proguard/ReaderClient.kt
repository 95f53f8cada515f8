/*
 * Stand-in for the reader engine's client (a renderer, not rebuilt here): only the members this
 * library calls, enough for its code to run.
 */
package com.bytedance.novel.proguard

import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import com.bytedance.novel.reader.view.NovelReaderView
import java.util.concurrent.CopyOnWriteArrayList

open class ReaderClient(val context: Context) {

    val rectProvider = RectProvider()
    val readerConfig = ReaderConfig()
    open val pageDrawHelper: PageDrawHelper by lazy { PageDrawHelperImpl(this) }
    val listenerRegistry = ListenerRegistry()
    private var chapterId = ""

    fun getConfig(): ReaderConfig = readerConfig

    fun chapterId(): String = chapterId

    fun setChapterId(chapterId: String) {
        this.chapterId = chapterId
    }

    /** Lays the reader view out again. */
    open fun refresh() {
        ReaderUtils.findReaderView(this)?.requestLayout()
    }

    /** The reader's area: the whole display. */
    inner class RectProvider {
        fun rect(): Rect = context.resources.displayMetrics.let { Rect(0, 0, it.widthPixels, it.heightPixels) }
    }

    class ReaderConfig {
        private var layoutMode = 0
        var isNightMode = false

        fun layoutMode(): Int = layoutMode

        fun setLayoutMode(mode: Int) {
            layoutMode = mode
        }
    }

    class ListenerRegistry {
        private val listeners = CopyOnWriteArrayList<Listener<NovelReaderView.ReaderEvent>>()

        fun addListener(listener: Listener<NovelReaderView.ReaderEvent>) {
            listeners.addIfAbsent(listener)
        }

        fun removeListener(listener: Listener<NovelReaderView.ReaderEvent>) {
            listeners.remove(listener)
        }

        fun send(event: NovelReaderView.ReaderEvent) {
            listeners.forEach { it.onEvent(event) }
        }
    }
}

interface PageDrawHelper

/** Pages are drawn over the client's whole rect. */
class PageDrawHelperImpl(private val client: ReaderClient) : PageDrawHelper {
    fun drawArea(): RectF = RectF(client.rectProvider.rect())
}
