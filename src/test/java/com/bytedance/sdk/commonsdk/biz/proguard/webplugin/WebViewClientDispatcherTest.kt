/*
 * Checks that WebViewClientDispatcher forwards WebView callbacks to the plugins in
 * WebViewPluginRegistry only while the registry is enabled. Each plugin records the calls it
 * receives and answers shouldOverrideUrlLoading with its fixed flag.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.webplugin

import android.graphics.Bitmap
import android.webkit.WebView
import com.bytedance.sdk.bytebridge.web.plugin.WebViewClientPlugin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WebViewClientDispatcherTest {
    private class Plugin(val overrides: Boolean) : WebViewClientPlugin {
        val calls = mutableListOf<String?>()

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            calls.add("started $url")
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            calls.add("override $url")
            return overrides
        }
    }

    @Test
    fun dispatchesOnlyWhileEnabled() {
        val view = WebView(RuntimeEnvironment.getApplication())
        val plugins = listOf(Plugin(false), Plugin(true), Plugin(true))
        WebViewPluginRegistry.plugins = plugins.toMutableList()
        WebViewPluginRegistry.isEnabled = false
        WebViewClientDispatcher.onPageStarted(view, "a", null)
        // While disabled, no plugin hears anything and loading is never overridden.
        assertFalse(WebViewClientDispatcher.shouldOverrideUrlLoading(view, "a"))
        WebViewPluginRegistry.isEnabled = true
        WebViewClientDispatcher.onPageStarted(view, "b", null)
        assertTrue(WebViewClientDispatcher.shouldOverrideUrlLoading(view, "b"))
        // Page start reaches all three plugins, but the override question stops at the second, the
        // first to answer true, so the third never hears it.
        assertEquals(listOf(listOf("started b", "override b"), listOf("started b", "override b"), listOf("started b")),
            plugins.map { it.calls })
    }
}
