/*
 * Holds five nullable host dependencies behind plain getters and setters with no locking. create
 * makes a separate bundle for one host, while get always returns the same shared instance and
 * never null, despite its nullable type.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.service

import com.bytedance.ies.xbridge.base.runtime.depend.IHostContextDepend
import com.bytedance.ies.xbridge.base.runtime.depend.IHostLogDepend
import com.bytedance.ies.xbridge.base.runtime.depend.IHostNetworkDepend
import com.bytedance.ies.xbridge.base.runtime.depend.IHostOpenDepend
import com.bytedance.ies.xbridge.base.runtime.depend.IHostThreadPoolExecutorDepend

/**
 * The host services the bridge methods use. A host puts one in its ProviderFactory; get() is the
 * process-wide bundle used where a factory holds none.
 */
class ServiceBundle {

    /**
     * Every slot starts empty, so a method that reads one before the host sets it gets null.
     */
    private var hostOpen: IHostOpenDepend? = null
    private var hostContext: IHostContextDepend? = null
    private var hostLog: IHostLogDepend? = null
    private var hostThreadPool: IHostThreadPoolExecutorDepend? = null
    private var hostNetwork: IHostNetworkDepend? = null

    fun getHostOpen() = hostOpen

    fun setHostOpen(depend: IHostOpenDepend?) {
        hostOpen = depend
    }

    fun getHostContext() = hostContext

    fun setHostContext(depend: IHostContextDepend?) {
        hostContext = depend
    }

    fun getHostLog() = hostLog

    fun setHostLog(depend: IHostLogDepend?) {
        hostLog = depend
    }

    fun getHostThreadPool() = hostThreadPool

    fun setHostThreadPool(depend: IHostThreadPoolExecutorDepend?) {
        hostThreadPool = depend
    }

    fun getHostNetwork() = hostNetwork

    fun setHostNetwork(depend: IHostNetworkDepend?) {
        hostNetwork = depend
    }

    companion object {
        /**
         * Built once with the companion, so every caller of get shares this object and sees the
         * setters called on it.
         */
        private val global = ServiceBundle()

        @JvmStatic
        fun create() = ServiceBundle()

        @JvmStatic
        fun get(): ServiceBundle? = global
    }
}
