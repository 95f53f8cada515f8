/*
 * Keeps loaded chapter details in memory by id and gives out one shared instance per storage class
 * through getStorageImpl.
 */
package com.bytedance.novel.data.storage

import java.util.concurrent.ConcurrentHashMap

/** A chapter's detail as loaded; rawString is its JSON. */
class ChapterDetail(val rawString: String)

/**
 * In-memory cache of chapter details by chapter id.
 */
class ChapterDetailStorage {
    /**
     * A concurrent map, so several threads can read and write without locking; a second put for an
     * id replaces the first.
     */
    private val cache = ConcurrentHashMap<String, ChapterDetail>()

    fun getCache(chapterId: String): ChapterDetail? = cache[chapterId]

    fun putCache(chapterId: String, detail: ChapterDetail) {
        cache[chapterId] = detail
    }
}

/**
 * Holds one instance per class; for example, two calls with ChapterDetailStorage::class.java
 * return the same object, and the class needs a no-arg constructor.
 */
private val storages = ConcurrentHashMap<Class<*>, Any>()

/** The one instance of a storage class, made on first ask. */
fun <T : Any> getStorageImpl(clazz: Class<T>): T =
    clazz.cast(storages.getOrPut(clazz) { clazz.getDeclaredConstructor().newInstance() })
