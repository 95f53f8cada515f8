/*
 * Builds producer coroutines that each own a fresh channel and return it as their receive side,
 * plus awaitClose, which parks the producer until its channel closes and then runs cleanup.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.channels

import com.bytedance.sdk.commonsdk.biz.proguard.coroutines.CancellableContinuationImpl
import com.bytedance.sdk.commonsdk.biz.proguard.coroutines.CoroutineScope
import com.bytedance.sdk.commonsdk.biz.proguard.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import com.bytedance.sdk.commonsdk.biz.proguard.coroutines.newCoroutineContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume

public fun <E> CoroutineScope.produce(
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = 0,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    onCompletion: ((Throwable?) -> Unit)? = null,
    block: suspend ProducerScope<E>.() -> Unit
): ReceiveChannel<E> {
    // Capacity and overflow policy apply to the channel only, while the coroutine wraps it.
    val channel = Channel<E>(capacity, onBufferOverflow)
    val newContext = newCoroutineContext(context)
    val coroutine = ProducerCoroutine(newContext, channel)
    // Registered before start, so the handler is in place before the block can run.
    if (onCompletion != null) coroutine.invokeOnCompletion(handler = onCompletion)
    // The coroutine is both the receiver of block and the returned channel, so the caller reads
    // what block sends.
    coroutine.start(start, coroutine, block)
    return coroutine
}

public suspend fun ProducerScope<*>.awaitClose(block: () -> Unit) {
    // Compares the current Job with this scope, so calling from a nested coroutine fails with
    // IllegalStateException.
    check(coroutineContext[Job.Key] === this) { "awaitClose() can only be invoked from the producer context" }
    try {
        // Suspends until the channel is closed
        suspendCoroutineUninterceptedOrReturn<Unit> { uCont ->
            val cont = CancellableContinuationImpl<Unit>(uCont.intercepted(), 1)
            cont.initCancellability()
            // Resumes the parked continuation once the channel closes, whatever the cause.
            invokeOnClose { cont.resume(Unit) }
            cont.getResult()
        }
    } finally {
       // Runs in finally, so cleanup happens on close and also when the suspension ends by
       // cancellation.
       block.invoke()
    }
}
