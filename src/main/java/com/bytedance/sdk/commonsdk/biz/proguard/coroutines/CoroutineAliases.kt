/*
 * Re-exports kotlinx's scope and start types and two kotlinx helpers under this package.
 */
@file:OptIn(ExperimentalCoroutinesApi::class, InternalCoroutinesApi::class)

package com.bytedance.sdk.commonsdk.biz.proguard.coroutines

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.newCoroutineContext as kotlinxNewCoroutineContext

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope

typealias CoroutineStart = kotlinx.coroutines.CoroutineStart

/**
 * Combines the scope's context with context as kotlinx does, adding Dispatchers.Default when no
 * dispatcher is present.
 */
fun CoroutineScope.newCoroutineContext(context: CoroutineContext): CoroutineContext =
    kotlinxNewCoroutineContext(context)

/**
 * Hands the exception to the context's CoroutineExceptionHandler, or else to kotlinx's global
 * handling.
 */
fun handleCoroutineException(context: CoroutineContext, exception: Throwable) =
    kotlinx.coroutines.handleCoroutineException(context, exception)
