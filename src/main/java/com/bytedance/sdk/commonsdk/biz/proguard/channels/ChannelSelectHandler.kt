/*
 * Forwards a select clause callback to a cancellable continuation: the continuation must be
 * assigned before onSelect runs, since onSelect passes the segment and index straight to it.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.channels

import com.bytedance.sdk.commonsdk.biz.proguard.coroutines.CancellableContinuationImpl
import com.bytedance.sdk.commonsdk.biz.proguard.coroutines.SelectClauseHandler
import com.bytedance.sdk.commonsdk.biz.proguard.internal.Segment

internal class ChannelSelectHandler<R>() : SelectClauseHandler {
    lateinit var continuation: CancellableContinuationImpl<ChannelResult<R>>

    override fun onSelect(segment: Segment<*>, index: Int) {
        continuation.onSelect(segment, index)
    }
}
