/*
 * Parses a bridge call's arguments into a phone-call model; the phone number is the only field
 * read, and an empty value makes the parse give null.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.devicemodel

import com.bytedance.sdk.commonsdk.biz.proguard.bridge.BridgeParams
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.ParamsUtils
import com.bytedance.sdk.commonsdk.biz.proguard.request.BaseRequestParams

class MakePhoneCallParams : BaseRequestParams() {
    lateinit var phoneNumber: String

    companion object {
        /** Null when no phone number is given. */
        @JvmStatic
        fun fromBridgeParams(params: BridgeParams): MakePhoneCallParams? {
            val phoneNumber = ParamsUtils.optString(params, "phoneNumber")
            // Any empty result from optString stops here, so the lateinit phoneNumber is set only
            // on models this factory returns.
            if (phoneNumber.isEmpty()) return null
            return MakePhoneCallParams().apply { this.phoneNumber = phoneNumber }
        }
    }
}
