/*
 * Holds the app details of a response and turns them into a plain map.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.appmodel

import com.bytedance.sdk.commonsdk.biz.proguard.response.BaseResponseData

class AppInfoResult : BaseResponseData() {
    var appName: String? = null
    var deviceId: String? = null
    var versionCode: Long = 0
    var versionName: String? = null

    companion object {
        /** Null when a text field is unset. */
        @JvmStatic
        fun toMap(result: AppInfoResult): Map<String, Any>? {
            // Any null text field returns null from inside the pairs, so the whole result is null;
            // for example, with deviceId null and the other fields set, the result is null.
            // versionCode is always present and is 0 when unset.
            return mapOf(
                "appName" to (result.appName ?: return null),
                "deviceId" to (result.deviceId ?: return null),
                "versionCode" to result.versionCode,
                "versionName" to (result.versionName ?: return null)
            )
        }
    }
}
