/*
 * Builds request params from bridge params and needs a non-empty "key" and a non-null "data"
 * value. fromParams returns null when either is missing, so a returned object always has both
 * lateinit fields set.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.params

import com.bytedance.sdk.commonsdk.biz.proguard.bridge.BridgeParams
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.ParamValue
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.ParamsUtils
import com.bytedance.sdk.commonsdk.biz.proguard.request.BaseRequestParams

class KeyDataParams : BaseRequestParams() {
    lateinit var key: String
    lateinit var data: ParamValue

    companion object {
        @JvmStatic
        fun fromParams(params: BridgeParams): KeyDataParams? {
            val key = ParamsUtils.optString(params, "key")
            if (key.isEmpty()) return null
            // The request is rejected if isNull reports the entry or if get returns null.
            val dataValue = (if (params.isNull("data")) null else params.get("data")) ?: return null
            return KeyDataParams().apply {
                this.key = key
                this.data = dataValue
            }
        }
    }
}
