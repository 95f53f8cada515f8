/*
 * Stand-in for the reader engine's reading screen: shows a reader view and keeps page-slide listeners.
 */
package com.bytedance.novel.view

import android.app.Activity
import android.os.Bundle
import com.bytedance.novel.proguard.PageSlideListener
import com.bytedance.novel.reader.view.NovelReaderView

class NovelReaderActivity : Activity() {

    private val pageSlideListeners = ArrayList<PageSlideListener>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(NovelReaderView(this))
    }

    fun addPageSlideListener(listener: PageSlideListener) {
        pageSlideListeners.add(listener)
    }
}
