/*
 * Scope given to a producer block, which can both launch work and send.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.channels

import com.bytedance.sdk.commonsdk.biz.proguard.coroutines.CoroutineScope

public interface ProducerScope<in E> : CoroutineScope, SendChannel<E> {

    public val channel: SendChannel<E>
}
