/*
 * Completes a collector that is itself a send channel by closing it; any other collector is
 * ignored.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.flow2

import com.bytedance.sdk.commonsdk.biz.proguard.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

object FlowCollectors {
    /**
     * Ends a collector that sends into a channel: the channel is closed, so its reader sees the end.
     */
    @JvmStatic
    fun complete(collector: FlowCollector<*>) {
        if (collector is SendChannel<*>) collector.close()
    }
}
