/*
 * Converts BridgeParams parsed from JSON into a JSONObject, keeping strings, numbers, booleans,
 * nested objects and lists.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.json

import com.bytedance.sdk.commonsdk.biz.proguard.bridge.BridgeParams
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JsonConverterTest {

    @Test
    fun convertsListedKindsAndSkipsNulls() {
        val params = BridgeParams("{\"s\":\"a\",\"i\":1,\"d\":1.5,\"b\":true,\"n\":null,\"m\":{\"x\":null,\"l\":[1,null,\"a\",[2.5],{\"y\":false}]}}")
        val json = JsonConverter.toJsonObject(params)
        // Nulls vanish at every depth: the keys n and x and the null element of l are gone.
        assertEquals("{\"s\":\"a\",\"i\":1,\"d\":1.5,\"b\":true,\"m\":{\"l\":[1,\"a\",[2.5],{\"y\":false}]}}", json.toString())
    }
}
