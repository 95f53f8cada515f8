/*
 * Makes a coroutine act as a channel by delegating the channel calls to _channel, while cancel
 * goes to the coroutine's job. Cancelling the job also cancels _channel, so the two always end
 * together.
 */
@file:OptIn(InternalCoroutinesApi::class)

package com.bytedance.sdk.commonsdk.biz.proguard.channels

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

/**
 * A coroutine that is also its channel: cancelling either cancels both.
 */
internal open class ChannelCoroutine<E>(
    parentContext: CoroutineContext,
    protected val _channel: Channel<E>,
    initParentJob: Boolean,
    active: Boolean
) : AbstractCoroutine<Unit>(parentContext, initParentJob, active), Channel<E> by _channel {

    /**
     * Returns the coroutine itself, so cancel on it reaches the job and not only the channel.
     */
    val channel: Channel<E>
        get() = this

    final override fun cancel(cause: CancellationException?) {
        // Both supertypes declare this cancel, so the job's version has to be named explicitly.
        super<AbstractCoroutine>.cancel(cause)
    }

    override fun cancelInternal(cause: Throwable) {
        // The channel is cancelled before the job; a cause that is not a CancellationException is
        // wrapped and kept as the wrapper's cause.
        _channel.cancel(cause as? CancellationException ?: CancellationException(cause.message).apply { initCause(cause) })
        super.cancelInternal(cause)
    }
}
