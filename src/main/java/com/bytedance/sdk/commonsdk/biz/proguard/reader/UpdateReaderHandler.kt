/*
 * Handles the bridge call that invokes refresh() on the current ReaderClient, then replies with an
 * empty success map.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.reader

import com.bytedance.novel.proguard.LogHub
import com.bytedance.novel.proguard.ReaderClient
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.BridgeParams
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.BridgeTypes
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.CallType
import com.bytedance.sdk.commonsdk.biz.proguard.method.AbstractBridgeMethod

internal class UpdateReaderHandler : AbstractBridgeMethod() {
    override fun handle(params: BridgeParams, callback: BridgeTypes.BridgeCallback, type: CallType) {
        LogHub.logger.info(TAG, "js call updateReader")
        // When the factory or the client is absent, refresh is skipped silently and success is
        // still returned.
        contextProviderFactory
            ?.get(ReaderClient::class.java)
            ?.refresh()
        onSuccess(callback, LinkedHashMap<String, Any>(), "success")
    }

    override val name: String
        get() = "novel.updateReader"

    override val access: BridgeTypes.AccessLevel
        get() = BridgeTypes.AccessLevel.PRIVATE
}

private const val TAG = "NovelSdk.ReaderJSBridge"
