/*
 * Serves a bridge storage read. It looks up the key through the StorageHelper for the host Context
 * and returns the value wrapped in a DataHolder.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.storage2

import android.content.Context
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.CallType
import com.bytedance.sdk.commonsdk.biz.proguard.params.DataHolder
import com.bytedance.sdk.commonsdk.biz.proguard.params.KeyParams
import com.bytedance.sdk.commonsdk.biz.proguard.storage.GetStorageItem
import com.bytedance.sdk.commonsdk.biz.proguard.storagehelper.StorageHelper

internal class GetStorageHandler : GetStorageItem() {
    override fun execute(params: KeyParams, callback: Callback, type: CallType) {
        val context = provideContext(Context::class.java)
        // Without a host Context the call fails with code 0 and no storage is touched.
        if (context == null) {
            callback.onFailure(0, "Context not provided in host")
            return
        }
        val key = params.key
        val value = StorageHelper.getInstance(context).getValue(key)

        val dataHolder = DataHolder()
        dataHolder.data = value
        callback.onSuccess(dataHolder)
    }
}
