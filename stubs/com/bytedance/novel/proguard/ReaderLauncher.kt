/*
 * Stand-in for the reader engine's launcher: starts the reading screen on the uri.
 */
package com.bytedance.novel.proguard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.bytedance.novel.data.source.DataSource
import com.bytedance.novel.view.NovelReaderActivity

class ReaderLauncher {
    @Suppress("UNUSED_PARAMETER")
    fun open(context: Context, uri: Uri, extras: Bundle?, source: DataSource?) {
        val intent = Intent(context, NovelReaderActivity::class.java).setData(uri)
        extras?.let { intent.putExtras(it) }
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
