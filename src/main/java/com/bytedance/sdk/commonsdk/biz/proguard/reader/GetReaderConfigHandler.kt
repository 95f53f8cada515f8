/*
 * Reports the reader's safeReaderBottom value to the bridge caller. When the layout mode is 4 the
 * value is 0. Otherwise it is the height of the page draw area, converted from pixels to density
 * units. The JSONObject is built first and then flattened into the result map.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.reader

import com.bytedance.novel.proguard.PageDrawHelperImpl
import com.bytedance.novel.proguard.ReaderClient
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.BridgeParams
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.BridgeTypes
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.CallType
import com.bytedance.sdk.commonsdk.biz.proguard.method.AbstractBridgeMethod
import org.json.JSONObject

internal class GetReaderConfigHandler : AbstractBridgeMethod() {
    override fun handle(params: BridgeParams, callback: BridgeTypes.BridgeCallback, type: CallType) {
        val readerClient = contextProviderFactory?.get(ReaderClient::class.java)
            ?: throw NullPointerException()

        val result = JSONObject()
        val config = readerClient.readerConfig
        if (config.layoutMode() == 4) {
            result.put("safeReaderBottom", 0f)
        } else {
            // The cast requires pageDrawHelper to be a PageDrawHelperImpl and throws
            // ClassCastException otherwise.
            val drawArea = (readerClient.pageDrawHelper as PageDrawHelperImpl).drawArea()
            // For instance, an area 1920 px high at density 3.0 yields 640.5, because 0.5 is added
            // and the Float is kept as it is.
            val safeAreaBottom = (drawArea.height() / readerClient.context.resources.displayMetrics.density + 0.5f)
            result.put("safeReaderBottom", safeAreaBottom)
        }
        val resultMap = LinkedHashMap<String, Any>()
        result.keys().forEach { resultMap[it] = result[it] }
        onSuccess(callback, resultMap, "success")
    }

    override val name: String
        get() = "novel.getCurrentReaderConfig"

    override val access: BridgeTypes.AccessLevel
        get() = BridgeTypes.AccessLevel.PRIVATE
}
