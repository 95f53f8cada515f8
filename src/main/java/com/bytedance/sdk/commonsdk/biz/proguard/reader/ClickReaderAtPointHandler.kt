/*
 * Handles a bridge call that simulates a tap on the reader page. The scaleX and scaleY fractions
 * are multiplied by the width and height of the reader's rect, and the resulting point goes to the
 * pager's clickAt. Any failure is only logged, and the caller always receives success.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.reader

import android.graphics.PointF
import com.bytedance.novel.proguard.LogHub
import com.bytedance.novel.proguard.ReaderUtils
import com.bytedance.novel.proguard.ReaderClient
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.BridgeParams
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.BridgeTypes
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.CallType
import com.bytedance.sdk.commonsdk.biz.proguard.method.AbstractBridgeMethod

internal class ClickReaderAtPointHandler : AbstractBridgeMethod() {
    override fun handle(params: BridgeParams, callback: BridgeTypes.BridgeCallback, type: CallType) {
        LogHub.logger.info(TAG, "clickReaderOnBlank:$params")
        try {
            // A missing ReaderClient throws here, so the catch below logs it and no tap happens.
            val readerClient = contextProviderFactory?.get(ReaderClient::class.java)
                ?: throw NullPointerException()
            val pointF = PointF().apply {
                val sX = params.getDouble("scaleX")
                val sY = params.getDouble("scaleY")
                // For example, scaleX 0.5 with a rect 1080 wide gives x = 540f.
                x = (sX * readerClient.rectProvider.rect().width()).toFloat()
                y = (sY * readerClient.rectProvider.rect().height()).toFloat()
            }

            ReaderUtils.findReaderView(readerClient)?.pager?.clickAt(pointF)
        } catch (e: Throwable) {
            LogHub.logger.error(TAG, e.message)
        }
        // This runs even after an exception, so a caller cannot tell whether the tap took place.
        onSuccess(callback, LinkedHashMap<String, Any>(), "success")
    }

    override val name: String
        get() = "novel.clickReaderAtPoint"

    override val access: BridgeTypes.AccessLevel
        get() = BridgeTypes.AccessLevel.PRIVATE
}

private const val TAG = "NovelSdk.ReaderJSBridge"
