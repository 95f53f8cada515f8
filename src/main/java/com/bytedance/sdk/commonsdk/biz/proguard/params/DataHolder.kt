/*
 * Wraps one nullable response value; toMap exposes it under the "data" key.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.params

import com.bytedance.sdk.commonsdk.biz.proguard.response.BaseResponseData

class DataHolder : BaseResponseData() {
    var data: Any? = null
    companion object {
        @JvmStatic
        fun toMap(data: DataHolder): Map<String, Any> {
            val map = mutableMapOf<String, Any>()
            // A null value gives an empty map rather than a null entry.
            data.data?.let { map["data"] = it }
            return map
        }
    }
}
