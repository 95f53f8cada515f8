/*
 * Drives the FlowKt facade the way Java calls it: suspend lambdas travel as plain two-argument
 * functions, and suspending calls take the continuation as their last argument. The tests chain
 * operators, check the default-mask overload of buffer, and check that complete closes a collector
 * that is also a send channel.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.flow2

import com.bytedance.sdk.commonsdk.biz.proguard.channels.Channel
import com.bytedance.sdk.commonsdk.biz.proguard.channels.ProducerScope
import com.bytedance.sdk.commonsdk.biz.proguard.channels.SendChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

@Suppress("UNCHECKED_CAST")
class FlowKtTest {
    /**
     * Casts a suspend receiver lambda to the Function2 shape it has at run time, receiver first
     * and continuation second.
     */
    private fun <A, R> java(f: suspend A.() -> R) = f as Function2<A, Continuation<R>, Any?>

    /**
     * Hands the current continuation to a Java-style call, which returns either the result or the
     * suspension marker.
     */
    private suspend fun <R> call(f: (Continuation<R>) -> Any?): R = suspendCoroutineUninterceptedOrReturn(f)

    @Test
    fun javaFacadeChainsFlows() = runBlocking {
        val source = FlowKt.flow(java<FlowCollector<Int>, Unit> {
            call<Unit> { FlowKt.emitAll(this, FlowKt.flowOf(1), it) }
            emit(1); emit(2); emit(2); emit(3)
        })
        // The source emits 1, 1, 2, 2, 3; filter leaves 2, 2, 3 and distinctUntilChanged leaves 2,
        // 3, an order that survives buffer and flowOn.
        val chained = FlowKt.flowOn(FlowKt.buffer(FlowKt.distinctUntilChanged(
            FlowKt.filter(source, java<Int, Boolean> { this > 1 })), 4, BufferOverflow.SUSPEND), Dispatchers.Default)
        assertEquals(listOf(2, 3), chained.toList())
        assertEquals(listOf(1, 3), FlowKt.conflate(source).toList())
        assertEquals(2, call<Int?> { FlowKt.first(chained, it) })
        assertNull(call<Int?> { FlowKt.firstOrNull(emptyFlow<Int>(), it) })

        val produced = FlowKt.channelFlow(java<ProducerScope<Int>, Unit> {
            // Capacity 2 lets both sends finish before anything receives, so the channel can be
            // closed here and emitAllFrom drains 5 and 6 after 4.
            val channel = Channel<Int>(2)
            channel.send(5); channel.send(6); channel.close()
            send(4)
            call<Unit> { FlowKt.emitAllFrom(FlowCollector { send(it) }, channel, it) }
        })
        assertEquals(listOf(4, 5, 6), produced.toList())

        val shared = MutableSharedFlow<Int>()
        assertTrue(FlowKt.asSharedFlow(shared) !is MutableSharedFlow<*>)
    }

    @Test
    fun bufferDefaultMask() {
        val flow = FlowKt.flowOf(1)
        // Mask bit 1 swaps the capacity 9 for its default, -2, and bit 2 swaps the null overflow
        // for SUSPEND; flows are compared through toString.
        assertEquals(FlowKt.buffer(flow, -2, BufferOverflow.DROP_OLDEST).toString(),
            FlowKt.`buffer$default`(flow, 9, BufferOverflow.DROP_OLDEST, 1, null).toString())
        assertEquals(FlowKt.buffer(flow, 9, BufferOverflow.SUSPEND).toString(),
            FlowKt.`buffer$default`(flow, 9, null, 2, null).toString())
    }

    @Test
    fun completeClosesChannelCollector() {
        val channel = Channel<Int>()
        val collector = object : FlowCollector<Int>, SendChannel<Int> by channel {
            override suspend fun emit(value: Int) = channel.send(value)
        }
        FlowKt.complete(collector)
        assertTrue(channel.isClosedForSend)
        // A collector that is not a channel is accepted without an error.
        FlowKt.complete(FlowCollector<Int> { })
    }
}
