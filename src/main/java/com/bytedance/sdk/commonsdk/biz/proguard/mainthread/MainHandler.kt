/*
 * Holds one main-Looper Handler, created on first getHandler call under lazy's synchronized
 * initialization.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.mainthread

import android.os.Handler
import android.os.Looper

internal object MainHandler {
    private val handlerLazy = lazy { Handler(Looper.getMainLooper()) }
    @JvmStatic
    fun getHandler(): Handler = handlerLazy.value
}
