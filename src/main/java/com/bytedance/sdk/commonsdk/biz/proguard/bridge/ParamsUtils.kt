/*
 * Reads a string argument, checking isNull first so that both a JSON null and a missing key give
 * "".
 */
package com.bytedance.sdk.commonsdk.biz.proguard.bridge

object ParamsUtils {

    /** The value of key as a string, empty when absent or null. */
    @JvmStatic
    fun optString(params: BridgeParams, key: String): String =
        if (params.isNull(key)) "" else params.getString(key)
}
