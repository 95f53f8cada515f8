package com.bytedance.sdk.commonsdk.biz.proguard.hostopen

import android.app.Activity
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.BridgeParams
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.CallType
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.ProviderMap
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.bridgeFor
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.call
import com.bytedance.sdk.commonsdk.biz.proguard.json.ProviderLoader
import com.bytedance.sdk.commonsdk.biz.proguard.method.AbstractBridgeMethod
import com.volcengine.mars.qrcode.QrCode
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HostOpenBridgeTest {

    @Test
    fun scanCodeStartsTheScannerOnTheActivityOrSaysWhyNot() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val scan = bridgeFor(activity).getProvider("x.scanCode")!!.provide() as AbstractBridgeMethod
        scan.handle(BridgeParams("{}"), { _, _, _ -> fail() }, CallType.WEB)
        assertEquals(QrCode.ACTION_SCAN, shadowOf(activity).nextStartedActivity.action)

        fun answer(bridge: ProviderMap) = bridge.call("x.scanCode", "{}").run { code to msg }
        assertEquals(0 to "context can not convert to activity", answer(bridgeFor(activity.application)))
        assertEquals(0 to "context is null", answer(bridgeFor(null)))
        assertEquals(0 to "openDepend not implemented in host", answer(ProviderLoader.createProviders(null, CallType.WEB)))
    }
}
