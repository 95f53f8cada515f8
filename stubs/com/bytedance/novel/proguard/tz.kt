/* Stand-in for the shrunk reactive library's consumer (a = accept). */
package com.bytedance.novel.proguard

fun interface tz<T> {
    fun a(value: T?)
}
