/*
 * Suspending iteration over channel elements: hasNext suspends, next does not.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.channels

public interface ChannelIterator<out E> {

    public suspend operator fun hasNext(): Boolean

    public operator fun next(): E
}
