/*
 * Stand-in for the reader engine's view lookup: finds the reader view in the client's screen.
 */
package com.bytedance.novel.proguard

import android.view.View
import android.view.ViewGroup
import com.bytedance.novel.reader.view.NovelReaderView
import com.bytedance.sdk.commonsdk.biz.proguard.json.ContextResolver

object ReaderUtils {
    fun findReaderView(client: ReaderClient): NovelReaderView? {
        return find(ContextResolver.toActivity(client.context)?.window?.peekDecorView() ?: return null)
    }

    private fun find(view: View): NovelReaderView? {
        if (view is NovelReaderView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
        }
        return null
    }
}
