/*
 * Flattens a data-less answer to a new, empty, mutable map on every call; the result argument is
 * not read.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.result

import com.bytedance.sdk.commonsdk.biz.proguard.response.BaseResponseData

/**
 * An answer that carries no data.
 */
class CallbackResult : BaseResponseData() {
    companion object {
        @JvmStatic
        fun toMap(result: CallbackResult): Map<String, Any> = LinkedHashMap()
    }
}
