/*
 * Builds request params that carry a single string key taken from bridge params. fromParams
 * returns null when the key read is empty.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.params

import com.bytedance.sdk.commonsdk.biz.proguard.bridge.BridgeParams
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.ParamsUtils
import com.bytedance.sdk.commonsdk.biz.proguard.request.BaseRequestParams

class KeyParams : BaseRequestParams() {
    lateinit var key: String

    companion object {
        @JvmStatic
        fun fromParams(params: BridgeParams): KeyParams? {
            val key = ParamsUtils.optString(params, "key")
            // The early return means every returned instance has its lateinit key assigned.
            if (key.isEmpty()) return null
            return KeyParams().apply { this.key = key }
        }
    }
}
