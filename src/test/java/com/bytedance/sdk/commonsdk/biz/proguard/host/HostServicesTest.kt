/*
 * Checks that HostContextImpl and HostLogImpl read through whatever AppInfo, Device and Analytics
 * services are registered on OneKitApp and fall back to empty answers when none are. It also
 * checks that HostThreadPoolImpl instances share one executor.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.host

import com.bytedance.sdk.commonsdk.biz.proguard.onekit.OneKitApp
import com.volcengine.onekit.service.Analytics
import com.volcengine.onekit.service.AppInfo
import com.volcengine.onekit.service.Device
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Callable

@RunWith(RobolectricTestRunner::class)
class HostServicesTest {

    @Test
    fun contextAndLogUseTheHostsServices() {
        val context = HostContextImpl()
        fun answers() = listOf(context.getAppName(), context.getDeviceId(), context.getVersionCode(), context.getVersionName())
        // With nothing registered the context answers empty strings and 0, and logging drops the
        // event without throwing.
        assertEquals(listOf("", "", 0L, ""), answers())
        HostLogImpl().onEventV3Map("dropped", mapOf("a" to "b"))

        val app = OneKitApp.INSTANCE
        val events = mutableListOf<String>()
        app.register(AppInfo::class.java, object : AppInfo {
            override fun getAppName() = "app"; override fun getVersionCode() = 7L; override fun getVersionName() = "1.2"
        })
        app.register(Device::class.java, Device { "dev" })
        app.register(Analytics::class.java, Analytics { event, params -> events += "$event $params" })
        try {
            assertEquals(listOf("app", "dev", 7L, "1.2"), answers())
            HostLogImpl().onEventV3Map("open", mapOf("from" to "web"))
            HostLogImpl().onEventV3Map("close", null)
            // The params map reaches Analytics as a JSON string, and a null map as null.
            assertEquals(listOf("open {\"from\":\"web\"}", "close null"), events)
        } finally {
            // Registering null clears each service, so later tests see an empty app again.
            listOf(AppInfo::class.java, Device::class.java, Analytics::class.java).forEach { app.register(it, null) }
        }
    }

    @Test
    fun threadPoolHandsOutOneWorkingIoExecutor() {
        val executor = HostThreadPoolImpl().getNormalThreadExecutor()
        assertSame(executor, HostThreadPoolImpl().getNormalThreadExecutor())
        // The task runs on a pooled thread whose name starts with "h5_network-".
        assertTrue(executor.submit(Callable { Thread.currentThread().name }).get().startsWith("h5_network-"))
    }
}
