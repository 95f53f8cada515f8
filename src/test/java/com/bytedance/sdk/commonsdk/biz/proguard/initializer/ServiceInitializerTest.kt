/*
 * Checks ServiceInitializer.initialize. A null factory is accepted. A ServiceBundle provided by
 * the factory keeps what the host already set and has its other slots filled with default
 * implementations. The factory is registered for events, and every bridge provider built from it
 * gives one module that holds that same factory.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.initializer

import com.bytedance.ies.xbridge.base.runtime.depend.IHostLogDepend
import com.bytedance.ies.xbridge.mars.runtime.event.EventRegistry
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.CallType
import com.bytedance.sdk.commonsdk.biz.proguard.json.ProviderLoader
import com.bytedance.sdk.commonsdk.biz.proguard.method.AbstractBridgeMethod
import com.bytedance.sdk.commonsdk.biz.proguard.provider.ProviderFactory
import com.bytedance.sdk.commonsdk.biz.proguard.service.ServiceBundle
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServiceInitializerTest {

    @Test
    fun initializeFillsTheBundleAndHandsTheFactoryToEveryModule() {
        ServiceInitializer.initialize(null)
        val ownLog = object : IHostLogDepend {
            override fun onEventV3Map(eventName: String, map: Map<String, String>?) {}
        }
        val bundle = ServiceBundle.create().apply { setHostLog(ownLog) }
        val factory = ProviderFactory().apply { registerProvider(ServiceBundle::class.java) { bundle } }
        ServiceInitializer.initialize(factory)

        // The host's own log is kept rather than replaced.
        assertSame(ownLog, bundle.getHostLog())
        val defaults = listOf(bundle.getHostOpen(), bundle.getHostContext(), bundle.getHostThreadPool(), bundle.getHostNetwork())
        assertEquals("HostOpenImpl HostContextImpl HostThreadPoolImpl HostNetworkImpl", defaults.joinToString(" ") { it!!.javaClass.simpleName })
        assertTrue(EventRegistry.isRegistered(factory))

        val providers = ProviderLoader.createProviders(factory, CallType.LYNX)
        val modules = "analytics.AnalyticsModule security.SecurityModule system.RouterModule system.DeviceModule image.ImageModule"
        val methods = "x.scanCode x.setStorageItem x.getStorageItem x.removeStorageItem".split(" ")
        // Module class names and method names share one list of provider names.
        assertTrue(providers.names.containsAll(modules.split(" ").map { "com.bytedance.sdk.commonsdk.biz.proguard.$it" } + methods))
        for (name in providers.names) {
            val provider = providers.getProvider(name)!!
            val module = provider.provide()
            // Repeated provide calls give the same instance.
            assertSame(module, provider.provide())
            // Bridge methods expose the factory through getContextProviderFactory and all other
            // modules through getProviderFactory; both are looked up by reflection.
            val getter = if (module is AbstractBridgeMethod) "getContextProviderFactory" else "getProviderFactory"
            assertSame(factory, module.javaClass.getMethod(getter).invoke(module))
        }
    }
}
