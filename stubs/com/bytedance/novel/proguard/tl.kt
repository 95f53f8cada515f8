/* Stand-in for the shrunk reactive library's disposable (a = dispose, b = isDisposed), over RxJava 3's. */
package com.bytedance.novel.proguard

import io.reactivex.rxjava3.disposables.Disposable

class tl(private val disposable: Disposable) {
    fun a() = disposable.dispose()

    fun b() = disposable.isDisposed
}
