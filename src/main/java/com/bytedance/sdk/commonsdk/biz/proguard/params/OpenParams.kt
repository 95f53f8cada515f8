/*
 * Every call gives a new model with no fields; the incoming params are not read, so this parse
 * never fails or returns null.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.params

import com.bytedance.sdk.commonsdk.biz.proguard.bridge.BridgeParams
import com.bytedance.sdk.commonsdk.biz.proguard.request.BaseRequestParams

/**
 * x.scanCode reads no arguments.
 */
class OpenParams : BaseRequestParams() {
    companion object {
        @JvmStatic
        fun fromBridgeParams(params: BridgeParams): OpenParams = OpenParams()
    }
}
