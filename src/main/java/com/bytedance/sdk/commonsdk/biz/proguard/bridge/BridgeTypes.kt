/*
 * The common type of bridge modules and methods, with the access levels and the result callback
 * they share.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.bridge

import com.bytedance.sdk.commonsdk.biz.proguard.provider.ProviderFactory

/**
 * What ProviderLoader creates: every registered module and bridge method gets the host's factory.
 */
interface BridgeTypes {

    fun setProviderFactory(providerFactory: ProviderFactory?)

    enum class AccessLevel {
        PRIVATE,
        PROTECT
    }

    /**
     * The answer of one call: code 1 on success, else the failure code; data is empty on failure.
     */
    fun interface BridgeCallback {
        /**
         * A fun interface, so a Kotlin lambda can be passed as the callback.
         */
        fun onResult(code: Int, msg: String, data: Map<String, Any?>)
    }
}
