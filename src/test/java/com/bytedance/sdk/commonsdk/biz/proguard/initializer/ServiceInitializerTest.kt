package com.bytedance.sdk.commonsdk.biz.proguard.initializer

import com.bytedance.ies.xbridge.base.runtime.depend.IHostLogDepend
import com.bytedance.ies.xbridge.mars.runtime.event.EventRegistry
import com.bytedance.sdk.commonsdk.biz.proguard.analytics.AnalyticsModule
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.CallType
import com.bytedance.sdk.commonsdk.biz.proguard.host.HostContextImpl
import com.bytedance.sdk.commonsdk.biz.proguard.host.HostNetworkImpl
import com.bytedance.sdk.commonsdk.biz.proguard.host.HostOpenImpl
import com.bytedance.sdk.commonsdk.biz.proguard.host.HostThreadPoolImpl
import com.bytedance.sdk.commonsdk.biz.proguard.image.ImageModule
import com.bytedance.sdk.commonsdk.biz.proguard.json.ProviderLoader
import com.bytedance.sdk.commonsdk.biz.proguard.method.AbstractBridgeMethod
import com.bytedance.sdk.commonsdk.biz.proguard.provider.ProviderFactory
import com.bytedance.sdk.commonsdk.biz.proguard.security.SecurityModule
import com.bytedance.sdk.commonsdk.biz.proguard.service.ServiceBundle
import com.bytedance.sdk.commonsdk.biz.proguard.system.DeviceModule
import com.bytedance.sdk.commonsdk.biz.proguard.system.RouterModule
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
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

        assertSame(ownLog, bundle.getHostLog())
        assertTrue(bundle.getHostOpen() is HostOpenImpl && bundle.getHostContext() is HostContextImpl)
        assertTrue(bundle.getHostThreadPool() is HostThreadPoolImpl && bundle.getHostNetwork() is HostNetworkImpl)
        assertTrue(EventRegistry.isRegistered(factory))

        val providers = ProviderLoader.createProviders(factory, CallType.LYNX)
        val modules = listOf(AnalyticsModule::class, SecurityModule::class, RouterModule::class, DeviceModule::class, ImageModule::class)
        assertTrue(providers.names.containsAll(modules.map { it.java.name } +
                listOf("x.scanCode", "x.setStorageItem", "x.getStorageItem", "x.removeStorageItem")))
        for (name in providers.names) {
            val provider = providers.getProvider(name)!!
            val module = provider.provide()
            assertSame(module, provider.provide())
            val getter = if (module is AbstractBridgeMethod) "getContextProviderFactory" else "getProviderFactory"
            assertSame(factory, module.javaClass.getMethod(getter).invoke(module))
        }
    }
}
