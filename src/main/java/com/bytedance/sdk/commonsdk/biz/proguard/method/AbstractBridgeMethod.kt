/*
 * Gives bridge methods a shared way to reach host services and to answer. The injected factory
 * resolves context objects by class, and every answer helper reports through the callback passed
 * to handle, with a code, a message and a data map.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.method

import com.bytedance.sdk.commonsdk.biz.proguard.bridge.BridgeParams
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.BridgeTypes
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.CallType
import com.bytedance.sdk.commonsdk.biz.proguard.provider.ProviderFactory
import com.bytedance.sdk.commonsdk.biz.proguard.request.BaseRequestParams
import com.bytedance.sdk.commonsdk.biz.proguard.response.BaseResponseData

/**
 * A bridge method a page calls by name. It answers through the BridgeCallback: code 1 with the
 * result map on success, else the failure code and message.
 */
abstract class AbstractBridgeMethod : BridgeTypes {

    abstract val name: String

    abstract val access: BridgeTypes.AccessLevel

    /** The host's factory, handed in by ProviderLoader. */
    var contextProviderFactory: ProviderFactory? = null
        /**
         * Only setProviderFactory writes this field, so a method sees whichever factory was handed
         * in last, or null before that.
         */
        private set

    override fun setProviderFactory(providerFactory: ProviderFactory?) {
        contextProviderFactory = providerFactory
    }

    /**
     * Implementations receive the parsed call and the call type and answer through callback,
     * usually by way of onSuccess or onFailure.
     */
    abstract fun handle(params: BridgeParams, callback: BridgeTypes.BridgeCallback, type: CallType)

    open fun provideParamModel(): Class<out BaseRequestParams>? = null

    open fun provideResultModel(): Class<out BaseResponseData>? = null

    /** What the host's factory gives for clazz, null without a factory. */
    fun <T> provideContext(clazz: Class<T>): T? = contextProviderFactory?.get(clazz)

    fun onSuccess(callback: BridgeTypes.BridgeCallback, data: Map<String, Any?>, msg: String) {
        callback.onResult(SUCCESS, msg, data)
    }

    fun onFailure(callback: BridgeTypes.BridgeCallback, code: Int) {
        // The short form sends an empty message; both failure forms send an empty data map, never
        // null.
        onFailure(callback, code, "")
    }

    fun onFailure(callback: BridgeTypes.BridgeCallback, code: Int, msg: String) {
        callback.onResult(code, msg, emptyMap())
    }

    companion object {
        /**
         * Success is this one value; every other code means failure, whether it comes from the
         * host or from the bridge, as the tests' -3 and -5 answers show.
         */
        const val SUCCESS = 1
    }
}
