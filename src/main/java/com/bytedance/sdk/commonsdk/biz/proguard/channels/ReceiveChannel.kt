/*
 * Read side of a channel: suspending receive, iteration, a non-suspending attempt and
 * cancellation.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.channels

import java.util.concurrent.CancellationException

public interface ReceiveChannel<out E> {

    public suspend fun receive(): E

    public operator fun iterator(): ChannelIterator<E>

    public fun tryReceive(): Any

    fun cancel(cause: CancellationException?)
}
