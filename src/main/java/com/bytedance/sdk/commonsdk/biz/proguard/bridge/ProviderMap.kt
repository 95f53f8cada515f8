/*
 * Holds the created providers in insertion order, one per name.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.bridge

/**
 * The providers ProviderLoader made, by name (a bridge method's name, else the module's class name).
 */
class ProviderMap {

    private val providers = LinkedHashMap<String, LazyProvider>()

    /**
     * A live view of the keys, so later additions show up in it.
     */
    val names: Set<String>
        get() = providers.keys

    fun addProvider(name: String, provider: LazyProvider) {
        // A second provider under the same name replaces the first and keeps its place in the
        // order.
        providers[name] = provider
    }

    fun getProvider(name: String): LazyProvider? = providers[name]
}

interface LazyProvider {
    fun provide(): BridgeTypes
}
