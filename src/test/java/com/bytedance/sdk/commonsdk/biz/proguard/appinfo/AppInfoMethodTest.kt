package com.bytedance.sdk.commonsdk.biz.proguard.appinfo

import com.bytedance.sdk.commonsdk.biz.proguard.appmodel.AppInfoResult
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.CallType
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.ServiceRegistry
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.bridgeFor
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.call
import com.bytedance.sdk.commonsdk.biz.proguard.params.AppInfoParams
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A host's x.getAppInfo: appName "fail" fails, a null one leaves the result unmappable. */
class HostAppInfo : AppInfoMethod() {
    override fun fetchAppInfo(params: AppInfoParams, callback: AppInfoCallback, type: CallType) {
        if (appName == "fail") return callback.onFailure(5, "no info")
        callback.onSuccess(AppInfoResult().also {
            it.appName = appName; it.deviceId = "d"; it.versionCode = 3; it.versionName = "1.0"
        })
    }

    companion object {
        var appName: String? = null
    }
}

@RunWith(RobolectricTestRunner::class)
class AppInfoMethodTest {

    @Test
    fun relaysTheResultMapOrMinusFiveOrTheFailure() {
        ServiceRegistry.register(HostAppInfo::class.java)
        val bridge = bridgeFor(null)
        HostAppInfo.appName = "app"
        val answer = bridge.call("x.getAppInfo", "{}")
        assertEquals(1, answer.code)
        assertEquals(mapOf("appName" to "app", "deviceId" to "d", "versionCode" to 3L, "versionName" to "1.0"), answer.data)
        HostAppInfo.appName = null
        assertEquals(-5, bridge.call("x.getAppInfo", "{}").code)
        HostAppInfo.appName = "fail"
        bridge.call("x.getAppInfo", "{}").run { assertEquals(5 to "no info", code to msg) }
    }
}
