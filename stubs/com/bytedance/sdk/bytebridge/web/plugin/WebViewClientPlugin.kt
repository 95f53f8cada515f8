/*
 * Stand-in for the web bridge's WebViewClient plugin type (outside code): only the two callbacks
 * the dispatcher calls; each plugin implements them.
 */
package com.bytedance.sdk.bytebridge.web.plugin

import android.graphics.Bitmap
import android.webkit.WebView

interface WebViewClientPlugin {
    fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?)

    fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean
}
