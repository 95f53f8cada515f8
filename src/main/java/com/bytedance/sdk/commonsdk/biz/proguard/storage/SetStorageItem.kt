/*
 * Serves the "x.setStorageItem" bridge call with private access and leaves the storing to
 * subclasses through execute. handle turns params into KeyDataParams and replies with code -3 and
 * stops when parsing yields null. Otherwise it gives execute an adapter that maps a CallbackResult
 * for a success reply, or forwards the code and message on failure.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.storage

import com.bytedance.sdk.commonsdk.biz.proguard.bridge.BridgeParams
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.BridgeTypes
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.CallType
import com.bytedance.sdk.commonsdk.biz.proguard.method.AbstractBridgeMethod
import com.bytedance.sdk.commonsdk.biz.proguard.params.KeyDataParams
import com.bytedance.sdk.commonsdk.biz.proguard.result.CallbackResult
import org.json.JSONException

/**
 * 设置本地缓存
 * Set local cache
 */
abstract class SetStorageItem : AbstractBridgeMethod() {
    override val name = "x.setStorageItem"

    override val access = BridgeTypes.AccessLevel.PRIVATE

    /**
     * Nothing is caught here, so a JSONException thrown by execute propagates out of handle to
     * whoever invoked it.
     */
    @Throws(JSONException::class)
    override fun handle(
        params: BridgeParams,
        callback: BridgeTypes.BridgeCallback,
        type: CallType
    ) {
        val param = KeyDataParams.fromParams(params)
        if (param == null) {
            // params could not be parsed
            onFailure(callback, -3)
            return
        }
        execute(param, object : Callback {
            override fun onSuccess(result: CallbackResult, msg: String) {
                this@SetStorageItem.onSuccess(callback, CallbackResult.toMap(result), msg)
            }

            override fun onFailure(code: Int, msg: String) {
                this@SetStorageItem.onFailure(callback, code, msg)
            }
        }, type)
    }

    override fun provideParamModel() = KeyDataParams::class.java

    override fun provideResultModel() = CallbackResult::class.java

    @Throws(JSONException::class)
    abstract fun execute(params: KeyDataParams, callback: Callback, type: CallType)

    interface Callback {
        // Omitting msg sends an empty message along with the result.
        fun onSuccess(result: CallbackResult, msg: String = "")
        fun onFailure(code: Int, msg: String)
    }
}
