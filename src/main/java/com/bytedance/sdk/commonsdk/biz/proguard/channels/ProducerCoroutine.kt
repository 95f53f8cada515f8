/*
 * Coroutine that feeds a channel and closes it when it ends, passing the cause along when it is
 * cancelled.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.channels

import com.bytedance.sdk.commonsdk.biz.proguard.coroutines.handleCoroutineException
import kotlin.coroutines.CoroutineContext

internal class ProducerCoroutine<E>(
    parentContext: CoroutineContext,
    channel: Channel<E>
) : ChannelCoroutine<E>(parentContext, channel, active = true, initParentJob = true), ProducerScope<E> {
    override val isActive: Boolean
        get() = super.isActive

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        // When the channel was already closed and the cause is not marked handled, the exception
        // goes to the context's handler instead of being dropped.
        if (!_channel.close(cause) && !handled) handleCoroutineException(context, cause)
    }

    override fun onCompleted(value: Unit) {
        _channel.close()
    }
}
