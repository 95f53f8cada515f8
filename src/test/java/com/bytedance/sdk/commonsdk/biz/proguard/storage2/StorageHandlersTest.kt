package com.bytedance.sdk.commonsdk.biz.proguard.storage2

import com.bytedance.sdk.commonsdk.biz.proguard.bridge.bridgeFor
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.call
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StorageHandlersTest {

    @Test
    fun everyKindComesBackAsStoredAndRemoveClearsIt() {
        val bridge = bridgeFor(RuntimeEnvironment.getApplication())
        listOf(
            "true" to true, "7" to 7, "\"s\"" to "s", "2.5" to 2.5,
            "[1,\"a\",[false]]" to listOf(1, "a", listOf(false)), "{\"m\":{\"n\":1.5}}" to mapOf("m" to mapOf("n" to 1.5))
        ).forEach { (json, value) ->
            assertEquals(1, bridge.call("x.setStorageItem", "{\"key\":\"k\",\"data\":$json}").code)
            assertEquals(value, bridge.call("x.getStorageItem", "{\"key\":\"k\"}").data["data"])
        }
        assertEquals(1, bridge.call("x.removeStorageItem", "{\"key\":\"k\"}").code)
        assertEquals(emptyMap<String, Any>(), bridge.call("x.getStorageItem", "{\"key\":\"k\"}").data)
    }

    @Test
    fun emptyKeyUnsupportedKindAndMissingContextFail() {
        val bridge = bridgeFor(RuntimeEnvironment.getApplication())
        val noContext = bridgeFor(null)
        for (name in listOf("x.setStorageItem", "x.getStorageItem", "x.removeStorageItem")) {
            assertEquals(-3, bridge.call(name, "{\"key\":\"\",\"data\":1}").code)
            val answer = noContext.call(name, "{\"key\":\"k\",\"data\":1}")
            assertEquals(0, answer.code)
            assertEquals("Context not provided in host", answer.msg)
        }
        val answer = bridge.call("x.setStorageItem", JSONObject().put("key", "k").put("data", Any()))
        assertEquals(-3, answer.code)
        assertEquals("Illegal value type", answer.msg)
    }
}
