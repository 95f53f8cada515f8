/*
 * Reuses kotlinx's overflow policy and result types under this package.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.channels

typealias BufferOverflow = kotlinx.coroutines.channels.BufferOverflow

typealias ChannelResult<T> = kotlinx.coroutines.channels.ChannelResult<T>
