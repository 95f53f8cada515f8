/* Stand-in for the shrunk reactive library's Android schedulers (a = main thread), an RxJava 3 scheduler posting to the main looper. */
package com.bytedance.novel.proguard

import android.os.Handler
import android.os.Looper
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

object ti {
    private val main = Schedulers.from { Handler(Looper.getMainLooper()).post(it) }

    fun a(): Scheduler = main
}
