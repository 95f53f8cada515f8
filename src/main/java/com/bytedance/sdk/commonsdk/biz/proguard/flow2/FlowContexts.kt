package com.bytedance.sdk.commonsdk.biz.proguard.flow2

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer

/**
 * Exposes buffer under the JVM name of its default-argument bridge, so a caller passing a mask
 * gets a default for each set bit.
 */
object FlowContexts {
    /**
     * buffer with Kotlin's default-argument mask: bit 1 takes the default capacity (BUFFERED),
     * bit 2 the default overflow (SUSPEND).
     */
    @JvmStatic
    @JvmName("buffer\$default")
    fun bufferDefault(flow: Flow<*>, capacity: Int, overflow: BufferOverflow?, mask: Int, marker: Any?): Flow<*> =
        flow.buffer(
            if (mask and 1 != 0) Channel.BUFFERED else capacity,
            if (mask and 2 != 0) BufferOverflow.SUSPEND else overflow!!
        )
}
