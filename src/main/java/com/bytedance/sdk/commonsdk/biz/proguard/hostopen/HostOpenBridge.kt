/*
 * Answers the scan-code bridge call by finding the host's open dependency and handing it an
 * adapted callback, or fails at once when the host supplies none.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.hostopen

import com.bytedance.ies.xbridge.base.runtime.depend.IHostOpenDepend
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.BaseOpenBridge
import com.bytedance.sdk.commonsdk.biz.proguard.params.OpenParams
import com.bytedance.sdk.commonsdk.biz.proguard.service.ServiceBundle
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.CallType

class HostOpenBridge : BaseOpenBridge() {

    private fun getHostDepend(): IHostOpenDepend? {
        // 1. 优先从 ProviderFactory 获取 ServiceBundle
        val bundle = contextProviderFactory?.get(ServiceBundle::class.java)
        
        // Falls back to the global ServiceBundle when the provider factory is null, has no bundle,
        // or its bundle returns no host open.
        return bundle?.getHostOpen() ?: ServiceBundle.get()?.getHostOpen()
    }

    override fun scanCode(params: OpenParams, callback: BaseOpenBridge.Callback, type: CallType) {
        val openDepend = getHostDepend()
        
        if (openDepend != null) {
            openDepend.scanCode(contextProviderFactory, ScanCallbackAdapter(callback))
        } else {
            // Uses error code 0, the same code ScanCallbackAdapter reports.
            callback.onFailure(0, "openDepend not implemented in host")
        }
    }
}
