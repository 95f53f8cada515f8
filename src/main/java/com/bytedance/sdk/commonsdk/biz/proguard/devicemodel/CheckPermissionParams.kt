/*
 * Parses a bridge call's arguments into a permission-check model; the permission key is the only
 * field read, and an empty value gives null instead of a model.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.devicemodel

import com.bytedance.sdk.commonsdk.biz.proguard.bridge.BridgeParams
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.ParamsUtils
import com.bytedance.sdk.commonsdk.biz.proguard.request.BaseRequestParams

class CheckPermissionParams : BaseRequestParams() {
    lateinit var permission: String

    companion object {
        /** Null when no permission is named. */
        @JvmStatic
        fun fromBridgeParams(params: BridgeParams): CheckPermissionParams? {
            val permission = ParamsUtils.optString(params, "permission")
            // Only emptiness of optString's result is checked, so this factory only ever assigns
            // the lateinit field a non-empty value.
            if (permission.isEmpty()) return null
            return CheckPermissionParams().apply { this.permission = permission }
        }
    }
}
