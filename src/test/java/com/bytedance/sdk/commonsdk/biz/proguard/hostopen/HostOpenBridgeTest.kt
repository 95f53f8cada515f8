/*
 * Calls x.scanCode through the bridge and checks each outcome: with an activity it starts the
 * scanner and sends no answer; otherwise it fails with code 0 and a message naming the reason.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.hostopen

import android.app.Activity
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.*
import com.bytedance.sdk.commonsdk.biz.proguard.json.ProviderLoader
import com.volcengine.mars.qrcode.QrCode
import org.junit.Assert.*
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
        assertNull(bridgeFor(activity).call("x.scanCode"))
        // The intent just started on the activity carries QrCode.ACTION_SCAN.
        assertEquals(QrCode.ACTION_SCAN, shadowOf(activity).nextStartedActivity.action)

        assertEquals(Answer(0, "context can not convert to activity"), bridgeFor(activity.application).call("x.scanCode"))
        assertEquals(Answer(0, "context is null"), bridgeFor(null).call("x.scanCode"))
        // A null factory leaves the method without the open service it needs.
        val noFactory = ProviderLoader.createProviders(null, CallType.WEB)
        assertEquals(Answer(0, "openDepend not implemented in host"), noFactory.call("x.scanCode"))
    }
}
