/*
 * Stand-in for the xbridge runtime's host dependency interface (outside code): only the members
 * this library implements or calls.
 */
package com.bytedance.ies.xbridge.base.runtime.depend

import com.bytedance.sdk.commonsdk.biz.proguard.provider.ProviderFactory

interface IHostOpenDepend {
    fun scanCode(providerFactory: ProviderFactory?, scanResultCallback: a)

    /** What a scan reports its failure message to. */
    interface a {
        fun a(msg: String)
    }

    interface ScanCallback : a {
        fun onError(msg: String)

        override fun a(msg: String) = onError(msg)
    }
}
