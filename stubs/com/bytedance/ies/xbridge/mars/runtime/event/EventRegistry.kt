/*
 * Stand-in for the xbridge runtime's event registry (outside code): it keeps the factories it is
 * given, which is all this library asks of it.
 */
package com.bytedance.ies.xbridge.mars.runtime.event

import com.bytedance.sdk.commonsdk.biz.proguard.provider.ProviderFactory
import java.util.Collections
import java.util.WeakHashMap

object EventRegistry {

    private val factories = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap<ProviderFactory, Boolean>()))

    @JvmStatic
    fun register(providerFactory: ProviderFactory) {
        factories.add(providerFactory)
    }

    @JvmStatic
    fun isRegistered(providerFactory: ProviderFactory) = factories.contains(providerFactory)
}
