/*
 * A self-bounded base whose subclasses handle a slot's cancellation by index, with a cause that
 * may be null.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.internal

/**
 * A slot holder that is told when the waiter parked in one of its slots is cancelled.
 */
abstract class Segment<S : Segment<S>> {
    abstract fun onCancellation(index: Int, cause: Throwable?)
}
