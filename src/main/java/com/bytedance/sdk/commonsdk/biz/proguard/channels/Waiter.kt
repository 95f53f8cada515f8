/*
 * Wraps a select clause handler so that it can be stored as a waiter.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.channels

import com.bytedance.sdk.commonsdk.biz.proguard.coroutines.SelectClauseHandler

internal class Waiter(@JvmField val waiter: SelectClauseHandler) {
    override fun toString(): String = "WaiterEB($waiter)"
}
