/*
 * Sets up shared services in a fixed order. First it fills a ServiceBundle held by the given
 * ProviderFactory with default host implementations wherever none is set. Next it passes the
 * factory to EventRegistry, and last it registers a fixed list of module and handler classes with
 * ServiceRegistry. The ServiceBundle is the shared state: it is fetched from the factory, or
 * created and registered there, so later lookups through that factory reach the same bundle. A
 * null factory skips all three steps, including module registration.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.initializer

import com.bytedance.ies.xbridge.mars.runtime.event.EventRegistry
import com.bytedance.sdk.commonsdk.biz.proguard.analytics.AnalyticsModule
import com.bytedance.sdk.commonsdk.biz.proguard.host.HostContextImpl
import com.bytedance.sdk.commonsdk.biz.proguard.host.HostLogImpl
import com.bytedance.sdk.commonsdk.biz.proguard.host.HostNetworkImpl
import com.bytedance.sdk.commonsdk.biz.proguard.host.HostOpenImpl
import com.bytedance.sdk.commonsdk.biz.proguard.host.HostThreadPoolImpl
import com.bytedance.sdk.commonsdk.biz.proguard.provider.ProviderFactory
import com.bytedance.sdk.commonsdk.biz.proguard.image.ImageModule
import com.bytedance.sdk.commonsdk.biz.proguard.hostopen.HostOpenBridge
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.ServiceRegistry
import com.bytedance.sdk.commonsdk.biz.proguard.reader.ClickReaderAtPointHandler
import com.bytedance.sdk.commonsdk.biz.proguard.reader.GetCurrentNovelInfoHandler
import com.bytedance.sdk.commonsdk.biz.proguard.reader.GetReaderConfigHandler
import com.bytedance.sdk.commonsdk.biz.proguard.reader.UpdateReaderHandler
import com.bytedance.sdk.commonsdk.biz.proguard.service.ServiceBundle
import com.bytedance.sdk.commonsdk.biz.proguard.storage2.GetStorageHandler
import com.bytedance.sdk.commonsdk.biz.proguard.storage2.RemoveStorageHandler
import com.bytedance.sdk.commonsdk.biz.proguard.storage2.SetStorageHandler
import com.bytedance.sdk.commonsdk.biz.proguard.system.DeviceModule
import com.bytedance.sdk.commonsdk.biz.proguard.system.RouterModule
import com.bytedance.sdk.commonsdk.biz.proguard.security.SecurityModule

/**
 * 统一对默认服务、事件处理器与模块注册的集中式初始化工具。
 */
object ServiceInitializer {

    fun initialize(providerFactory: ProviderFactory?) {
        // A null factory returns at once, so no services, events or modules are registered and no
        // error is raised.
        val factory = providerFactory ?: return

        // The bundle is filled before EventRegistry receives the factory, so a bundle lookup made
        // through the factory after this point finds the defaults already set.
        registerServices(factory)
        registerEvents(factory)
        registerModules()
    }

    private fun registerServices(providerFactory: ProviderFactory) {
        // The factory's existing bundle is reused when present; otherwise a new one is created and
        // registered with the factory before its slots are filled.
        val serviceBundle = providerFactory.get(ServiceBundle::class.java)
            ?: ServiceBundle.create().apply {
                providerFactory.registerProvider(ServiceBundle::class.java) { this }
            }

        // Each slot is set only when it is null. An implementation the host placed in the bundle
        // before initialize is therefore kept, and a second initialize call leaves the first
        // defaults untouched.
        if (serviceBundle.getHostOpen() == null) {
            serviceBundle.setHostOpen(HostOpenImpl())
        }
        if (serviceBundle.getHostContext() == null) {
            serviceBundle.setHostContext(HostContextImpl())
        }
        if (serviceBundle.getHostLog() == null) {
            serviceBundle.setHostLog(HostLogImpl())
        }
        if (serviceBundle.getHostThreadPool() == null) {
            serviceBundle.setHostThreadPool(HostThreadPoolImpl())
        }
        if (serviceBundle.getHostNetwork() == null) {
            serviceBundle.setHostNetwork(HostNetworkImpl())
        }
    }

    private fun registerEvents(providerFactory: ProviderFactory) {
        EventRegistry.register(providerFactory)
    }

    private fun registerModules() {
        // ServiceRegistry is referenced as a singleton, so these registrations are global rather
        // than tied to the factory passed to initialize, and every initialize call registers all
        // thirteen classes again.
        val serviceRegistry = ServiceRegistry

        // ProviderLoader later builds the classes held by ServiceRegistry with newInstance, so
        // each class listed here needs a no-arg constructor it can call.
        serviceRegistry.register(AnalyticsModule::class.java)
        serviceRegistry.register(HostOpenBridge::class.java)
        serviceRegistry.register(SecurityModule::class.java)
        serviceRegistry.register(SetStorageHandler::class.java)
        serviceRegistry.register(GetStorageHandler::class.java)
        serviceRegistry.register(RemoveStorageHandler::class.java)
        serviceRegistry.register(ClickReaderAtPointHandler::class.java)
        serviceRegistry.register(GetCurrentNovelInfoHandler::class.java)
        serviceRegistry.register(GetReaderConfigHandler::class.java)
        serviceRegistry.register(UpdateReaderHandler::class.java)
        serviceRegistry.register(RouterModule::class.java)
        serviceRegistry.register(DeviceModule::class.java)
        serviceRegistry.register(ImageModule::class.java)
    }
}
