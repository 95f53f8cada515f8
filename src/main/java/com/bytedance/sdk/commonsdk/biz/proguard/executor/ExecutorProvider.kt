/*
 * Keeps one cached thread pool per name, created on first request, whose daemon threads are named
 * after the pool and numbered from 1.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.executor

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/**
 * Shared IO executors, one per name, made on first ask.
 */
class ExecutorProvider {

    private val executors = ConcurrentHashMap<String, ExecutorService>()

    /**
     * computeIfAbsent builds the pool at most once per name, even when threads ask at the same
     * moment.
     */
    fun getIOExcutor(name: String): ExecutorService = executors.computeIfAbsent(name) {
        // Each pool has its own counter, so its threads are named name-1, name-2 and so on.
        val count = AtomicInteger()
        Executors.newCachedThreadPool { runnable ->
            Thread(runnable, "$name-${count.incrementAndGet()}").apply { isDaemon = true }
        }
    }
}
