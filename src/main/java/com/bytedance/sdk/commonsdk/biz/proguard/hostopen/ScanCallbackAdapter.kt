/*
 * Turns host scan errors into bridge failures that carry code 0 and the host's message.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.hostopen

import com.bytedance.ies.xbridge.base.runtime.depend.IHostOpenDepend
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.BaseOpenBridge

class ScanCallbackAdapter(private val callback: BaseOpenBridge.Callback) : 
    IHostOpenDepend.ScanCallback {
    
    override fun onError(msg: String) {
        callback.onFailure(0, msg)
    }
}
