package com.bytedance.sdk.commonsdk.biz.proguard.image

import com.bytedance.sdk.commonsdk.biz.proguard.bridge.BridgeTypes
import com.bytedance.sdk.commonsdk.biz.proguard.provider.ProviderFactory

/**
 * Registered by ServiceInitializer and created by ProviderLoader, which hands it the factory.
 */
class ImageModule : BridgeTypes {

    var providerFactory: ProviderFactory? = null
        private set

    override fun setProviderFactory(providerFactory: ProviderFactory?) {
        this.providerFactory = providerFactory
    }
}
