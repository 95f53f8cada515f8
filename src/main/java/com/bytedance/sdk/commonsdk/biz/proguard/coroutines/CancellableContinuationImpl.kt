/*
 * A one-shot continuation whose state moves from UNDECIDED to either SUSPENDED or a stored Result;
 * only the first resume or cancellation wins. getResult and tryResume race through
 * compare-and-set, and the segment given to onSelect is told when a cancellation wins.
 */
@file:OptIn(InternalCoroutinesApi::class)

package com.bytedance.sdk.commonsdk.biz.proguard.coroutines

import com.bytedance.sdk.commonsdk.biz.proguard.internal.Segment
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * A continuation resumed at most once: by resumeWith, or with the cancellation cause once the Job
 * of its context is cancelled (after initCancellability).
 */
class CancellableContinuationImpl<in T>(
    private val delegate: Continuation<T>,
    val resumeMode: Int
) : Continuation<T> {
    private val state = AtomicReference<Any?>(UNDECIDED)
    private var cancelHandle: DisposableHandle? = null
    private var segment: Segment<*>? = null
    private var index = -1

    override val context: CoroutineContext
        get() = delegate.context

    fun initCancellability() {
        // Without a Job in the context nothing is registered, and the continuation never cancels.
        val job = context[Job] ?: return
        // onCancelling fires as soon as the job starts cancelling; a null cause is replaced with
        // the job's cancellation exception.
        cancelHandle = job.invokeOnCompletion(onCancelling = true) { cause ->
            if (tryResume(Result.failure(cause ?: job.getCancellationException()))) segment?.onCancellation(index, cause)
        }
    }

    fun onSelect(segment: Segment<*>, index: Int) {
        this.segment = segment
        this.index = index
    }

    /**
     * COROUTINE_SUSPENDED while not yet resumed; otherwise the value, or the failure thrown.
     */
    fun getResult(): Any? {
        // Before any result, this marks the state SUSPENDED so that a later resume goes to
        // delegate; if a resume came first, its result is returned here and delegate is never
        // resumed.
        if (state.compareAndSet(UNDECIDED, SUSPENDED)) return COROUTINE_SUSPENDED
        @Suppress("UNCHECKED_CAST")
        return (state.get() as Result<Any?>).getOrThrow()
    }

    override fun resumeWith(result: Result<T>) {
        tryResume(result)
    }

    private fun tryResume(result: Result<T>): Boolean {
        while (true) {
            val current = state.get()
            // A Result is already stored, meaning an earlier resume or cancellation won, so this
            // one is dropped and returns false.
            if (current !== UNDECIDED && current !== SUSPENDED) return false
            if (state.compareAndSet(current, result)) {
                cancelHandle?.dispose()
                // Only a caller that has already suspended is resumed; if getResult has not run
                // yet, it picks up the result itself.
                if (current === SUSPENDED) delegate.resumeWith(result)
                return true
            }
        }
    }

    private companion object {
        val UNDECIDED = Any()
        val SUSPENDED = Any()
    }
}
