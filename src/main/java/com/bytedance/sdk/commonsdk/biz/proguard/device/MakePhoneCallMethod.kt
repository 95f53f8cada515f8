/*
 * Routes "x.makePhoneCall" to the abstract makePhoneCall after parsing BridgeParams into
 * MakePhoneCallParams. A null parse ends the call with failure code -3, and the subclass is not
 * invoked. The callback handed to the subclass converts a CallbackResult with CallbackResult.toMap
 * and reports it as success. Failures pass through with their code and message.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.device

import com.bytedance.sdk.commonsdk.biz.proguard.bridge.BridgeParams
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.BridgeTypes
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.CallType
import com.bytedance.sdk.commonsdk.biz.proguard.method.AbstractBridgeMethod
import com.bytedance.sdk.commonsdk.biz.proguard.result.CallbackResult
import com.bytedance.sdk.commonsdk.biz.proguard.devicemodel.MakePhoneCallParams

abstract class MakePhoneCallMethod : AbstractBridgeMethod() {

    override val name: String get() {
        return "x.makePhoneCall"
    }

    override fun handle(params: BridgeParams, callback: BridgeTypes.BridgeCallback, type: CallType) {
        val makePhoneCallParams = MakePhoneCallParams.fromBridgeParams(params)
        // Checked before makePhoneCall runs, so implementations can rely on non-null params.
        if (makePhoneCallParams == null) {
            onFailure(callback, -3)
            return
        }
        makePhoneCall(
            makePhoneCallParams,
            object : MakePhoneCallCallback {
                override fun onFailure(code: Int, msg: String) {
                    onFailure(callback, code, msg)
                }

                override fun onSuccess(result: CallbackResult, msg: String) {
                    // No failure branch follows toMap here, so the converted result goes directly
                    // to onSuccess.
                    val map = CallbackResult.toMap(result)
                    onSuccess(callback, map, msg)
                }
            }, type
        )
    }


    override val access: BridgeTypes.AccessLevel get() {
        return BridgeTypes.AccessLevel.PROTECT
    }

    override fun provideParamModel(): Class<MakePhoneCallParams> {
        return MakePhoneCallParams::class.java;
    }

    override fun provideResultModel(): Class<CallbackResult> {
        return CallbackResult::class.java;
    }

    abstract fun makePhoneCall(params: MakePhoneCallParams, callback: MakePhoneCallCallback, type: CallType)

    interface MakePhoneCallCallback {
        fun onFailure(code: Int, msg: String)
        // msg defaults to an empty string when the subclass omits it.
        fun onSuccess(result: CallbackResult, msg: String = "")
    }
}
