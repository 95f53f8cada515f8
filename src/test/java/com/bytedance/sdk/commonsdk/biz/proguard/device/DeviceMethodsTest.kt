package com.bytedance.sdk.commonsdk.biz.proguard.device

import com.bytedance.sdk.commonsdk.biz.proguard.bridge.CallType
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.ServiceRegistry
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.bridgeFor
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.call
import com.bytedance.sdk.commonsdk.biz.proguard.devicemodel.CheckPermissionParams
import com.bytedance.sdk.commonsdk.biz.proguard.devicemodel.CheckPermissionResult
import com.bytedance.sdk.commonsdk.biz.proguard.devicemodel.MakePhoneCallParams
import com.bytedance.sdk.commonsdk.biz.proguard.result.CallbackResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A host's x.checkPermission: "camera" is granted, "unknown" has no state, others fail. */
class HostCheckPermission : CheckPermissionMethod() {
    override fun checkPermission(params: CheckPermissionParams, callback: CheckPermissionCallback, type: CallType) {
        when (params.permission) {
            "camera" -> callback.onSuccess(CheckPermissionResult().apply { status = "granted" })
            "unknown" -> callback.onSuccess(CheckPermissionResult())
            else -> callback.onFailure(7, "denied ${params.permission}")
        }
    }
}

/** A host's x.makePhoneCall: number "0" fails, others succeed. */
class HostMakePhoneCall : MakePhoneCallMethod() {
    override fun makePhoneCall(params: MakePhoneCallParams, callback: MakePhoneCallCallback, type: CallType) {
        if (params.phoneNumber == "0") callback.onFailure(8, "bad number") else callback.onSuccess(CallbackResult(), "called")
    }
}

@RunWith(RobolectricTestRunner::class)
class DeviceMethodsTest {

    @Test
    fun handleParsesCallsTheHostAndRelaysItsAnswer() {
        ServiceRegistry.register(HostCheckPermission::class.java)
        ServiceRegistry.register(HostMakePhoneCall::class.java)
        val bridge = bridgeFor(null)
        fun answer(name: String, args: String) = bridge.call(name, args).run { Triple(code, msg, data) }

        assertEquals(Triple(1, "", mapOf("status" to "granted")), answer("x.checkPermission", "{\"permission\":\"camera\"}"))
        assertEquals(-5, answer("x.checkPermission", "{\"permission\":\"unknown\"}").first)
        assertEquals(Triple(7, "denied mic", emptyMap<String, Any>()), answer("x.checkPermission", "{\"permission\":\"mic\"}"))
        assertEquals(-3, answer("x.checkPermission", "{}").first)
        assertEquals(Triple(1, "called", emptyMap<String, Any>()), answer("x.makePhoneCall", "{\"phoneNumber\":\"123\"}"))
        assertEquals(Triple(8, "bad number", emptyMap<String, Any>()), answer("x.makePhoneCall", "{\"phoneNumber\":\"0\"}"))
        assertEquals(-3, answer("x.makePhoneCall", "{}").first)
    }
}
