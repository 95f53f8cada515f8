/*
 * Fans WebViewClient events out to the registered plugins, but only while the registry is enabled.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.webplugin

import android.graphics.Bitmap
import android.webkit.WebView

object WebViewClientDispatcher {
    fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        if (WebViewPluginRegistry.isEnabled) {
            for (plugin in WebViewPluginRegistry.plugins) {
                plugin.onPageStarted(view, url, favicon)
            }
        }
    }

    fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        var shouldOverride = false
        if (WebViewPluginRegistry.isEnabled) {
            for (plugin in WebViewPluginRegistry.plugins) {
                // Short-circuits: once a plugin returns true, later plugins are not asked, and any
                // true makes the result true.
                shouldOverride = shouldOverride || plugin.shouldOverrideUrlLoading(view, url)
            }
        }
        return shouldOverride
    }
}
