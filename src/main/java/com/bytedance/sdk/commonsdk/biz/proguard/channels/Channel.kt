/*
 * Gives this package its own Channel type, backed by a kotlinx channel: the factory wraps one and
 * BufferedChannel passes each call to it unchanged. With the defaults, capacity 0 and SUSPEND make
 * a rendezvous channel, where send waits until a receiver takes the element.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.channels

import java.util.concurrent.CancellationException

public interface Channel<E> : SendChannel<E>, ReceiveChannel<E>

/**
 * A channel whose buffering (capacity and overflow) is a kotlinx channel's.
 */
public fun <E> Channel(capacity: Int = 0, onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND): Channel<E> =
    BufferedChannel(kotlinx.coroutines.channels.Channel(capacity, onBufferOverflow))

private class BufferedChannel<E>(private val buffer: kotlinx.coroutines.channels.Channel<E>) : Channel<E> {
    override suspend fun send(element: E) = buffer.send(element)

    /**
     * Returns kotlinx's ChannelResult typed as Any and therefore boxed, so callers cast it back
     * before reading it.
     */
    override fun trySend(element: E): Any = buffer.trySend(element)

    override val isClosedForSend: Boolean
        get() = buffer.isClosedForSend

    override fun close(cause: Throwable?): Boolean = buffer.close(cause)

    override fun invokeOnClose(handler: (cause: Throwable?) -> Unit) = buffer.invokeOnClose(handler)

    override suspend fun receive(): E = buffer.receive()

    /**
     * Each call makes a new iterator over the buffer; as kotlinx requires, hasNext has to run
     * before each next.
     */
    override fun iterator(): ChannelIterator<E> = object : ChannelIterator<E> {
        private val iterator = buffer.iterator()

        override suspend fun hasNext(): Boolean = iterator.hasNext()

        override fun next(): E = iterator.next()
    }

    override fun tryReceive(): Any = buffer.tryReceive()

    /**
     * Cancelling drops any buffered elements and closes the channel both ways.
     */
    override fun cancel(cause: CancellationException?) = buffer.cancel(cause)
}
