/*
 * Checks the storage bridge methods. Each JSON kind is stored and read back as the matching Kotlin
 * value, and removal clears the key. Empty keys, unsupported values and a missing context fail
 * with their codes.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.storage2

import com.bytedance.sdk.commonsdk.biz.proguard.bridge.*
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Arguments naming the key k, used by every read and removal below.
 */
private const val KEY = """{"key":"k"}"""

@RunWith(RobolectricTestRunner::class)
class StorageHandlersTest {

    @Test
    fun everyKindComesBackAsStoredAndRemoveClearsIt() {
        val bridge = bridgeFor(RuntimeEnvironment.getApplication())
        mapOf(
            "true" to true, "7" to 7, "\"s\"" to "s", "2.5" to 2.5,
            "[1,\"a\",[false]]" to listOf(1, "a", listOf(false)), "{\"m\":{\"n\":1.5}}" to mapOf("m" to mapOf("n" to 1.5))
        ).forEach { (json, value) ->
            assertEquals(Answer(1), bridge.call("x.setStorageItem", """{"key":"k","data":$json}"""))
            // Lists and objects come back as Kotlin lists and maps, nested ones included.
            assertEquals(Answer(1, data = mapOf("data" to value)), bridge.call("x.getStorageItem", KEY))
        }
        assertEquals(Answer(1), bridge.call("x.removeStorageItem", KEY))
        // After removal the read still succeeds, only with no data.
        assertEquals(Answer(1), bridge.call("x.getStorageItem", KEY))
    }

    @Test
    fun emptyKeyUnsupportedKindAndMissingContextFail() {
        val bridge = bridgeFor(RuntimeEnvironment.getApplication())
        for (name in listOf("x.setStorageItem", "x.getStorageItem", "x.removeStorageItem")) {
            assertEquals(Answer(-3), bridge.call(name, """{"key":"","data":1}"""))
            assertEquals(Answer(0, "Context not provided in host"), bridgeFor(null).call(name, """{"key":"k","data":1}"""))
        }
        val foreign = JSONObject().put("key", "k").put("data", Any())
        // A JSONObject built in code can hold a value that JSON text cannot express, which gives
        // the illegal-type answer.
        assertEquals(Answer(-3, "Illegal value type"), bridge.call("x.setStorageItem", foreign))
    }
}
