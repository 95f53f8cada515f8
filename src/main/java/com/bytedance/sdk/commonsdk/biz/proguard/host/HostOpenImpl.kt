/*
 * Starts a QR-code scan from the Context held by the given provider factory. It first checks, in
 * turn, that the factory exists, that it yields a Context, and that the Context resolves to an
 * Activity. Each failed check reports an error string to the callback and returns without
 * scanning.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.host

import android.content.Context
import com.bytedance.ies.xbridge.base.runtime.depend.IHostOpenDepend
import com.bytedance.sdk.commonsdk.biz.proguard.json.ContextResolver
import com.bytedance.sdk.commonsdk.biz.proguard.provider.ProviderFactory
import com.volcengine.mars.qrcode.QrCode

class HostOpenImpl : IHostOpenDepend {
    override fun scanCode(
        providerFactory: ProviderFactory?,
        scanResultCallback: IHostOpenDepend.a
    ) {
        if (providerFactory == null) {
            scanResultCallback.a("context is null")
            return
        }
        val context = providerFactory.get(
            Context::class.java
        )
        if (context == null) {
            scanResultCallback.a("context is null")
            return
        }
        val activity = ContextResolver.toActivity(context)
        if (activity == null) {
            scanResultCallback.a("context can not convert to activity")
            return
        }
        QrCode.execute(activity, object : QrCode.ScanCallback {

        })
    }
}
