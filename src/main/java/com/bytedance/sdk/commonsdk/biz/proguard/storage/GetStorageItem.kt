/*
 * Serves the "x.getStorageItem" bridge call as a private-access method and leaves the actual
 * lookup to subclasses. handle parses the incoming params into KeyParams and hands them to execute
 * along with an adapter callback. That adapter converts a DataHolder result into a map before
 * replying on the bridge callback. When parsing fails, handle replies at once and execute is not
 * called.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.storage

import com.bytedance.sdk.commonsdk.biz.proguard.bridge.BridgeParams
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.BridgeTypes
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.CallType
import com.bytedance.sdk.commonsdk.biz.proguard.method.AbstractBridgeMethod
import com.bytedance.sdk.commonsdk.biz.proguard.params.DataHolder
import com.bytedance.sdk.commonsdk.biz.proguard.params.KeyParams

/**
 * 获取本地缓存
 * Get local cache
 */
abstract class GetStorageItem : AbstractBridgeMethod() {
    override val name = "x.getStorageItem"

    override val access = BridgeTypes.AccessLevel.PRIVATE

    override fun handle(
        params: BridgeParams,
        callback: BridgeTypes.BridgeCallback,
        type: CallType
    ) {
        val param = KeyParams.fromParams(params)
        if (param == null) {
            // params could not be parsed
            onFailure(callback, -3)
            return
        }
        // Inside the anonymous object, the this@GetStorageItem qualifier routes calls to the
        // bridge method's reply helpers rather than to the callback's methods of the same name.
        execute(param, object : Callback {
            override fun onSuccess(result: DataHolder, msg: String) {
                val map = DataHolder.toMap(result)
                if (map == null) {
                    // result could not be converted to a map
                    this@GetStorageItem.onFailure(callback, -5)
                    return
                }
                this@GetStorageItem.onSuccess(callback, map, msg)
            }

            override fun onFailure(code: Int, msg: String) {
                this@GetStorageItem.onFailure(callback, code, msg)
            }
        }, type)
    }

    override fun provideParamModel() = KeyParams::class.java

    override fun provideResultModel() = DataHolder::class.java

    abstract fun execute(params: KeyParams, callback: Callback, type: CallType)

    interface Callback {
        // Omitting msg sends an empty message.
        fun onSuccess(result: DataHolder, msg: String = "")
        fun onFailure(code: Int, msg: String)
    }
}
