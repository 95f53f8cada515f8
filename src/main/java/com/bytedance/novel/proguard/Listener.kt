/*
 * A callback that is handed one event of type T per call.
 */
package com.bytedance.novel.proguard

interface Listener<T> {
    fun onEvent(t: T)
}
