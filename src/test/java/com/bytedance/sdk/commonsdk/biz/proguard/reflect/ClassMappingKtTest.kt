/*
 * Checks conversions between Java classes and Kotlin classes, including Int mapping to the boxed
 * Integer while String maps to itself.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.reflect

import org.junit.Assert.assertEquals
import org.junit.Test

class ClassMappingKtTest {
    @Test
    fun mapsClasses() {
        assertEquals(String::class, String::class.java.getKotlinClass())
        assertEquals(StringBuilder::class.java, StringBuilder::class.java.getKotlinClass().getJavaClass())
        assertEquals(Integer::class.java, Int::class.getJavaObjectType())
        assertEquals(String::class.java, String::class.getJavaObjectType())
    }
}
