/*
 * Builds cold flows on a producer channel: each collection opens its own scope, starts the
 * producer there and relays every element it sends to the collector.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.flow2

import com.bytedance.sdk.commonsdk.biz.proguard.channels.ProducerScope
import com.bytedance.sdk.commonsdk.biz.proguard.channels.produce
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

object FlowBuilders {
    /**
     * A cold flow: each collection runs block in a new producer and emits what it sends.
     */
    @JvmStatic
    fun <T> channelFlow(block: suspend ProducerScope<T>.() -> Unit): Flow<T> = flow {
        // coroutineScope waits for the producer started inside it, so the flow's block returns
        // only after the producer has finished.
        coroutineScope { ChannelEmitters.emitAllFrom(this@flow, produce(block = block)) }
    }
}
