/*
 * Builds a ProviderMap for one platform from the namespace and class pairs that ServiceRegistry
 * holds for it. Each class is wrapped in a LazyProvider that creates the module with its no-arg
 * constructor and hands it the ProviderFactory. provide then returns that same module on every
 * call.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.json

import com.bytedance.sdk.commonsdk.biz.proguard.provider.ProviderFactory
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.BridgeTypes
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.CallType
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.LazyProvider
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.ProviderMap
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.ServiceRegistry

/**
 * 将 [ServiceRegistry] 中注册的模块实例化为 [ProviderMap]。
 */
object ProviderLoader {

    @JvmStatic
    fun createProviders(
        providerFactory: ProviderFactory?,
        platform: CallType
    ): ProviderMap {
        val providers = ProviderMap()
        val registered = ServiceRegistry.getRegistered(platform)
        // A null result from getRegistered yields an empty ProviderMap rather than an error.
        registered?.forEach { (namespace, moduleClass) ->
            providers.addProvider(namespace, object : LazyProvider {
                private val instance by lazy {
                    // newInstance throws if the class has no accessible no-arg constructor, and
                    // the cast throws ClassCastException if the module is not a BridgeTypes.
                    // Because init reads instance, either error propagates out of createProviders.
                    moduleClass.newInstance() as BridgeTypes
                }

                init {
                    // 创建提供者时即实例化模块并注入 providerFactory
                    instance.setProviderFactory(providerFactory)
                }

                // A null providerFactory is passed to the module as it is, not replaced.
                override fun provide(): BridgeTypes = instance
            })
        }
        return providers
    }
}
