/*
 * Write side of a channel, with suspending and non-suspending send, closing and a close listener.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.channels

public interface SendChannel<in E> {

    public suspend fun send(element: E)

    public fun trySend(element: E): Any

    public val isClosedForSend: Boolean

    public fun close(cause: Throwable? = null): Boolean

    public  fun invokeOnClose(handler: (cause: Throwable?) -> Unit)
}
