/*
 * Tests the produce builder: elements arrive in order and the completion cause is null, a block's
 * exception reaches the reader after earlier elements, and awaitClose runs its cleanup on close or
 * cancel.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.channels

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import java.io.IOException

class ProduceKtTest {
    @Test
    fun producesInOrderThenCloses() = runBlocking {
        // Starts non-null, so the later assertion proves that onCompletion ran with null.
        var completion: Throwable? = IOException()
        val channel = produce(onCompletion = { completion = it }) { send(1); send(2); send(3) }
        assertEquals(listOf(1, 2, 3), buildList { for (e in channel) add(e) })
        assertEquals(null, completion)
    }

    @Test
    fun failingBlockClosesWithCause() = runBlocking {
        // supervisorScope keeps the producer's failure from cancelling runBlocking, so the reader
        // can catch it.
        supervisorScope {
            val channel = produce<Int> { send(1); throw IOException("boom") }
            assertEquals(1, channel.receive())
            try {
                channel.receive()
                fail()
            } catch (e: IOException) {
                assertEquals("boom", e.message)
            }
        }
    }

    @Test
    fun awaitCloseWaitsForClose() = runBlocking {
        var scope: ProducerScope<Int>? = null
        var ran = false
        produce<Int> { scope = this; awaitClose { ran = true } }
        // yield lets the producer run up to awaitClose before the check.
        yield()
        assertFalse(ran)
        scope!!.close()
        yield()
        assertTrue(ran)
        ran = false
        produce<Int> { awaitClose { ran = true } }.also { yield() }.cancel(null)
        yield()
        assertTrue(ran)
        try {
            // Calling awaitClose on that scope from the test's own coroutine must throw
            // IllegalStateException.
            scope.awaitClose { }
            fail()
        } catch (e: IllegalStateException) {
        }
    }
}
