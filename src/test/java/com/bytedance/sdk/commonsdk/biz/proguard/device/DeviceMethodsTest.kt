/*
 * Registers two host stubs and checks the device methods end to end: the parsed argument reaches
 * the host, and a success result becomes a code-1 answer with its map and message. Host failures
 * pass through unchanged, and an empty argument is refused with -3 before the host answers.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.device

import com.bytedance.sdk.commonsdk.biz.proguard.bridge.*
import com.bytedance.sdk.commonsdk.biz.proguard.devicemodel.*
import com.bytedance.sdk.commonsdk.biz.proguard.result.CallbackResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

class HostCheckPermission : CheckPermissionMethod() {
    override fun checkPermission(params: CheckPermissionParams, callback: CheckPermissionCallback, type: CallType) =
        if (params.permission == "mic") callback.onFailure(7, "denied")
        else callback.onSuccess(CheckPermissionResult().apply { if (params.permission == "camera") status = "granted" })
}

class HostMakePhoneCall : MakePhoneCallMethod() {
    override fun makePhoneCall(params: MakePhoneCallParams, callback: MakePhoneCallCallback, type: CallType) =
        if (params.phoneNumber == "0") callback.onFailure(8, "bad number") else callback.onSuccess(CallbackResult(), "called")
}

@RunWith(RobolectricTestRunner::class)
class DeviceMethodsTest {

    @Test
    fun handleParsesCallsTheHostAndRelaysItsAnswer() {
        ServiceRegistry.register(HostCheckPermission::class.java)
        ServiceRegistry.register(HostMakePhoneCall::class.java)
        val bridge = bridgeFor(null)
        fun check(p: String) = bridge.call("x.checkPermission", """{"permission":"$p"}""")
        fun phone(n: String) = bridge.call("x.makePhoneCall", """{"phoneNumber":"$n"}""")

        assertEquals(Answer(1, data = mapOf("status" to "granted")), check("camera"))
        // A null result map makes the bridge answer -5.
        assertEquals(Answer(-5), check("other"))
        assertEquals(Answer(7, "denied"), check("mic"))
        assertEquals(Answer(-3), check(""))
        // CallbackResult maps to an empty map, so only the message "called" comes back.
        assertEquals(Answer(1, "called"), phone("123"))
        assertEquals(Answer(8, "bad number"), phone("0"))
        assertEquals(Answer(-3), phone(""))
    }
}
