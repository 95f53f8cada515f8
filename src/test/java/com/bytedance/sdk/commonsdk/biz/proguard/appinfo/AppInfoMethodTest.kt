/*
 * Checks that the app-info bridge method relays the host's answer: a full result becomes a code-1
 * map, a result without appName becomes -5, and a host failure passes through unchanged. A
 * top-level variable switches the host stub between these three cases.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.appinfo

import com.bytedance.sdk.commonsdk.biz.proguard.appmodel.AppInfoResult
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.*
import com.bytedance.sdk.commonsdk.biz.proguard.params.AppInfoParams
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

private var appName: String? = null

class HostAppInfo : AppInfoMethod() {
    override fun fetchAppInfo(params: AppInfoParams, callback: AppInfoCallback, type: CallType) =
        if (appName == "fail") callback.onFailure(5, "no info")
        else callback.onSuccess(AppInfoResult().also { it.appName = appName; it.deviceId = "d"; it.versionName = "1.0" })
}

@RunWith(RobolectricTestRunner::class)
class AppInfoMethodTest {

    @Test
    fun relaysTheResultMapOrMinusFiveOrTheFailure() {
        // The host subclass is registered before the bridge is built so that the bridge can create
        // it.
        ServiceRegistry.register(HostAppInfo::class.java)
        val bridge = bridgeFor(null)
        appName = "app"
        // versionCode is never set by the stub, yet the map holds 0L for it, so a default is
        // written.
        val map = mapOf("appName" to "app", "deviceId" to "d", "versionCode" to 0L, "versionName" to "1.0")
        assertEquals(Answer(1, data = map), bridge.call("x.getAppInfo"))
        appName = null
        assertEquals(Answer(-5), bridge.call("x.getAppInfo"))
        appName = "fail"
        assertEquals(Answer(5, "no info"), bridge.call("x.getAppInfo"))
    }
}
