/*
 * Stand-in for the reader engine's view lookup: finds the reader view in the client's screen.
 */
package com.bytedance.novel.proguard

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import com.bytedance.novel.reader.view.NovelReaderView

object ReaderUtils {
    fun findReaderView(client: ReaderClient): NovelReaderView? {
        var context = client.context
        while (context !is Activity && context is ContextWrapper) context = context.baseContext
        return find((context as? Activity)?.window?.peekDecorView() ?: return null)
    }

    private fun find(view: View): NovelReaderView? {
        if (view is NovelReaderView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
        }
        return null
    }
}
