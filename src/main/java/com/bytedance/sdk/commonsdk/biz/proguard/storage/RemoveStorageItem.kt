/*
 * Serves the "x.removeStorageItem" bridge call with private access and leaves the removal itself
 * to subclasses through execute. handle parses params into KeyHolder; when that yields null, it
 * replies with code -3 and skips execute. Otherwise an adapter callback turns a CallbackResult
 * into a map on success, or passes the code and message through on failure.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.storage

import com.bytedance.sdk.commonsdk.biz.proguard.bridge.BridgeParams
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.BridgeTypes
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.CallType
import com.bytedance.sdk.commonsdk.biz.proguard.method.AbstractBridgeMethod
import com.bytedance.sdk.commonsdk.biz.proguard.params.KeyHolder
import com.bytedance.sdk.commonsdk.biz.proguard.result.CallbackResult

/**
 * 清除本地缓存
 * Remove local cache
 */
abstract class RemoveStorageItem : AbstractBridgeMethod() {
    override val name = "x.removeStorageItem"

    override val access = BridgeTypes.AccessLevel.PRIVATE

    override fun handle(
        params: BridgeParams,
        callback: BridgeTypes.BridgeCallback,
        type: CallType
    ) {
        val param = KeyHolder.fromParams(params)
        if (param == null) {
            // params could not be parsed
            onFailure(callback, -3)
            return
        }
        execute(param, object : Callback {
            override fun onSuccess(result: CallbackResult, msg: String) {
                // The result is converted with CallbackResult.toMap and sent together with the
                // implementor's message, which is empty by default.
                this@RemoveStorageItem.onSuccess(callback, CallbackResult.toMap(result), msg)
            }

            override fun onFailure(code: Int, msg: String) {
                this@RemoveStorageItem.onFailure(callback, code, msg)
            }
        }, type)
    }

    override fun provideParamModel() = KeyHolder::class.java

    override fun provideResultModel() = CallbackResult::class.java

    abstract fun execute(params: KeyHolder, callback: Callback, type: CallType)

    interface Callback {
        // The default empty msg lets implementors report success with just the result.
        fun onSuccess(result: CallbackResult, msg: String = "")
        fun onFailure(code: Int, msg: String)
    }
}
