/*
 * Deletes one key from the StorageHelper tied to the host Context and reports an empty
 * CallbackResult.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.storage2

import android.content.Context
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.CallType
import com.bytedance.sdk.commonsdk.biz.proguard.params.KeyHolder
import com.bytedance.sdk.commonsdk.biz.proguard.result.CallbackResult
import com.bytedance.sdk.commonsdk.biz.proguard.storage.RemoveStorageItem
import com.bytedance.sdk.commonsdk.biz.proguard.storagehelper.StorageHelper

internal class RemoveStorageHandler : RemoveStorageItem() {
    override fun execute(params: KeyHolder, callback: Callback, type: CallType) {
        val context = provideContext(Context::class.java)
        // A missing Context ends the call with failure code 0 before anything is removed.
        if (context == null) {
            callback.onFailure(0, "Context not provided in host")
            return
        }
        val key = params.key
        StorageHelper.getInstance(context).remove(key)
        // Success is reported whatever remove did, because its outcome is not checked here.
        callback.onSuccess(CallbackResult())
    }
}
