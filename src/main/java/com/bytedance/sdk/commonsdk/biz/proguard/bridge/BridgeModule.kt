/*
 * Base for bridge modules, which keep the factory they are handed.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.bridge

import com.bytedance.sdk.commonsdk.biz.proguard.provider.ProviderFactory

/**
 * A module registered by ServiceInitializer and created by ProviderLoader, which hands it the
 * factory; it keeps that factory.
 */
abstract class BridgeModule : BridgeTypes {

    /**
     * Anyone can read it, but it is written only through setProviderFactory; it is null until set
     * and can be set back to null.
     */
    var providerFactory: ProviderFactory? = null
        private set

    override fun setProviderFactory(providerFactory: ProviderFactory?) {
        this.providerFactory = providerFactory
    }
}
