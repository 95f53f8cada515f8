/*
 * Checks that ThrowableImpl records suppressed exceptions against a cause and lists them in the
 * order they were added.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.platform

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThrowableImplTest {
    @Test
    fun addsAndListsSuppressed() {
        val impl = ThrowableImpl()
        val cause = IllegalStateException()
        val first = RuntimeException("a")
        val second = RuntimeException("b")
        impl.addSuppressed(cause, first)
        impl.addSuppressed(cause, second)
        // The second addition is appended after the first.
        assertEquals(listOf(first, second), impl.getSuppressed(cause))
    }
}
