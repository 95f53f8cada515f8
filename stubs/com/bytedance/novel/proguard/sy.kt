/*
 * Stand-in for the shrunk reactive library's on-subscribe source and its emitter (a = emit one
 * value), over RxJava 3's MaybeEmitter.
 */
package com.bytedance.novel.proguard

import io.reactivex.rxjava3.core.MaybeEmitter

fun interface sy<T : Any> {
    fun a(emitter: Emitter<T>)

    class Emitter<T : Any>(private val emitter: MaybeEmitter<T>) {
        fun a(value: T?) = if (value == null) emitter.onComplete() else emitter.onSuccess(value)
    }
}
