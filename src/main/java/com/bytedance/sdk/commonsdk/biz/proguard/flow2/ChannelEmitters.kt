/*
 * Drains a channel into a flow collector and always cancels the channel afterwards, whether the
 * loop ends normally, ends on the channel's close cause, or ends because emit throws.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.flow2

import com.bytedance.sdk.commonsdk.biz.proguard.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector

object ChannelEmitters {
    /**
     * Emits every element until the channel is closed (rethrowing its close cause), then cancels
     * the channel, also when emitting fails.
     */
    @JvmStatic
    suspend fun <T> emitAllFrom(collector: FlowCollector<T>, channel: ReceiveChannel<T>) {
        try {
            for (element in channel) collector.emit(element)
        } finally {
            channel.cancel(null)
        }
    }
}
