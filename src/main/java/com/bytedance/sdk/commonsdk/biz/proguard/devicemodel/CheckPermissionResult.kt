/*
 * Carries a permission state from the host back to the page and flattens it into the answer map,
 * which holds one status entry or nothing at all.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.devicemodel

import com.bytedance.sdk.commonsdk.biz.proguard.response.BaseResponseData

class CheckPermissionResult : BaseResponseData() {
    /** The permission's state as the host reports it. */
    var status: String? = null

    companion object {
        /** Null when no state is set. */
        @JvmStatic
        fun toMap(result: CheckPermissionResult): Map<String, Any>? =
            result.status?.let { mapOf("status" to it) }
    }
}
