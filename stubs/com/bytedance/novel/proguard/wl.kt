/* Stand-in for the shrunk reactive library's schedulers (b = io), over RxJava 3's. */
package com.bytedance.novel.proguard

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

object wl {
    fun b(): Scheduler = Schedulers.io()
}
