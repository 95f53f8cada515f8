/*
 * Stand-in for the shrunk reactive library's one-value source (create, subscribeOn, observeOn,
 * subscribe), handed on to RxJava 3's Maybe: a null value completes empty and reaches onSuccess as null.
 */
package com.bytedance.novel.proguard

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Scheduler

class sw<T : Any> private constructor(private val source: Maybe<T>) {

    /** subscribeOn */
    fun a(scheduler: Scheduler) = sw(source.subscribeOn(scheduler))

    /** observeOn */
    fun b(scheduler: Scheduler) = sw(source.observeOn(scheduler))

    /** subscribe */
    fun a(onSuccess: tz<T>, onError: tz<Throwable>) =
        tl(source.subscribe({ onSuccess.a(it) }, { onError.a(it) }, { onSuccess.a(null) }))

    companion object {
        /** create */
        @JvmStatic
        fun <T : Any> a(source: sy<T>) = sw(Maybe.create<T> { source.a(sy.Emitter(it)) })
    }
}
