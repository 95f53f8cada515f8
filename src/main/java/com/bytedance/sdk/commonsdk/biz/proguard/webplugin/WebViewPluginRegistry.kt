/*
 * Global mutable plugin list and on-off switch, both read by WebViewClientDispatcher.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.webplugin

import com.bytedance.sdk.bytebridge.web.plugin.WebViewClientPlugin

object WebViewPluginRegistry {
    var plugins: MutableList<WebViewClientPlugin> = mutableListOf()

    var isEnabled: Boolean = false
}
