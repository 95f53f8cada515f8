/*
 * Builds request params that hold only a string key read from bridge params. fromParams returns
 * null when that key is empty.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.params

import com.bytedance.sdk.commonsdk.biz.proguard.bridge.BridgeParams
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.ParamsUtils
import com.bytedance.sdk.commonsdk.biz.proguard.request.BaseRequestParams

class KeyHolder : BaseRequestParams() {
    lateinit var key: String

    companion object {
        @JvmStatic
        fun fromParams(params: BridgeParams): KeyHolder? {
            val key = ParamsUtils.optString(params, "key")
            // Returning early means a built holder never has its lateinit key left unset.
            if (key.isEmpty()) return null
            return KeyHolder().apply { this.key = key }
        }
    }
}
