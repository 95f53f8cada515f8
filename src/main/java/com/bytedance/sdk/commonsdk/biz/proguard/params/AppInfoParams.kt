/*
 * Builds an empty request model on every call; the bridge params are never read, so any arguments
 * a page sends are dropped.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.params

import com.bytedance.sdk.commonsdk.biz.proguard.bridge.BridgeParams
import com.bytedance.sdk.commonsdk.biz.proguard.request.BaseRequestParams

/**
 * x.getAppInfo takes no arguments.
 */
class AppInfoParams : BaseRequestParams() {
    companion object {
        @JvmStatic
        fun fromBridgeParams(params: BridgeParams): AppInfoParams = AppInfoParams()
    }
}
