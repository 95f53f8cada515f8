/*
 * Writes and reads Java-serialized objects, one file per key under filesDir/disk_storage, through
 * the single instance from getInstance. get and put are synchronized on that instance, so within
 * this process a read never meets a file that a put is still writing.
 */
package com.bytedance.novel.data.storage.v2

import android.content.Context
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/** Keeps each value in its own file under the app's files directory, one file per key. */
class DiskStorage private constructor() {

    private fun file(key: String): File {
        // The application of this process; the storage is asked for without a Context.
        val app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
        // mkdirs runs on every call, so the folder is recreated if it has gone; the key is used as
        // the file name.
        return File(app.filesDir, "disk_storage").apply { mkdirs() }.resolve(key)
    }

    @Synchronized
    fun <T> get(key: String, clazz: Class<T>): T? {
        val file = file(key)
        if (!file.exists()) return null
        // A missing file gives null; a stored object of another class makes cast throw
        // ClassCastException.
        return ObjectInputStream(file.inputStream()).use { clazz.cast(it.readObject()) }
    }

    @Synchronized
    fun put(key: String, value: Serializable) {
        // The whole file is overwritten; value and everything it references must be Serializable.
        ObjectOutputStream(file(key).outputStream()).use { it.writeObject(value) }
    }

    companion object {
        private val instance = DiskStorage()

        @JvmStatic
        fun getInstance() = instance
    }
}
