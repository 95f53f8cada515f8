/*
 * Gates opening the reader: open() launches ReaderLauncher only after start() has stored a
 * callback and set ready, and otherwise does nothing. open and start are synchronized on the
 * object, while the getters read the fields without locking.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.reader2

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.bytedance.novel.data.INovelReaderCallback
import com.bytedance.novel.data.source.DataSource
import com.bytedance.novel.proguard.ReaderLauncher

object ReaderState {
    private var callback: INovelReaderCallback? = null
    private var opened = false
    private var ready = false

    @Synchronized
    fun open(context: Context, uri: Uri, extras: Bundle?, source: DataSource?) {
        // Calls made before start() are dropped, not queued.
        if (ready) {
            ReaderLauncher().open(context, uri, extras, source)
        }
    }

    /** Starts the reader: from now on open() opens, and the callback is handed out. */
    @Synchronized
    fun start(callback: INovelReaderCallback?) {
        this.callback = callback
        ready = true
    }

    fun getCallback(): INovelReaderCallback? {
        return this.callback
    }

    fun isOpened(): Boolean {
        return this.opened
    }

    fun isReady(): Boolean {
        return this.ready
    }
}
