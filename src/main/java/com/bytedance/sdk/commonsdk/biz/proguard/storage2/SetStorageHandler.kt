/*
 * Writes a bridge value into the StorageHelper for the host Context, choosing the put overload
 * that matches the value's declared ValueType. The caller gets an empty success result only when
 * that put returns true. In every other case the caller gets code -3.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.storage2

import android.content.Context
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.CallType
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.ValueType
import com.bytedance.sdk.commonsdk.biz.proguard.params.KeyDataParams
import com.bytedance.sdk.commonsdk.biz.proguard.result.CallbackResult
import com.bytedance.sdk.commonsdk.biz.proguard.storage.SetStorageItem
import com.bytedance.sdk.commonsdk.biz.proguard.storagehelper.StorageHelper

internal class SetStorageHandler : SetStorageItem() {
    override fun execute(params: KeyDataParams, callback: Callback, type: CallType) {
        val context = provideContext(Context::class.java)
        if (context == null) {
            callback.onFailure(0, "Context not provided in host")
            return
        }
        // This stays false for any type not listed below, and such a call ends in the -3 failure.
        var result = false
        val key = params.key
        val paramValue = params.data
        when (paramValue.type) {
            ValueType.BOOLEAN -> result = StorageHelper.getInstance(context).put(key, paramValue.asBoolean())
            ValueType.INT -> result = StorageHelper.getInstance(context).put(key, paramValue.asInt())
            ValueType.STRING -> result = StorageHelper.getInstance(context).put(key, paramValue.asString())
            ValueType.DOUBLE -> result = StorageHelper.getInstance(context).put(key, paramValue.asNumber())
            ValueType.ARRAY -> result = StorageHelper.getInstance(context).put(key, paramValue.asArray())
            ValueType.MAP -> result = StorageHelper.getInstance(context).put(key, paramValue.asMap())
            else -> {}
        }
        if (result) {
            callback.onSuccess(CallbackResult())
        } else {
            // A put that returns false also ends here, so this message can name the type even when
            // the type was valid.
            callback.onFailure(-3, "Illegal value type")
        }
    }
}
