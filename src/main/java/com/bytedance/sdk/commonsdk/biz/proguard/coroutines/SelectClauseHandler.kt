/*
 * Is told the segment and the index at which a select registration sits.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.coroutines

import com.bytedance.sdk.commonsdk.biz.proguard.internal.Segment

interface SelectClauseHandler {
    fun onSelect(segment: Segment<*>, index: Int)
}
