/*
 * Stores each value as a small JSON string that holds a kind tag and the value, written
 * synchronously with commit, and getValue reads the tag to choose the typed getter. Arrays and
 * maps go through JsonConverter on the way in and fromJson on the way out. Every put and remove
 * reports whether the write succeeded.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.storagehelper

import android.content.Context
import android.content.SharedPreferences
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.BridgeParams
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.ValueArray
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.fromJson
import com.bytedance.sdk.commonsdk.biz.proguard.json.JsonConverter
import org.json.JSONObject

/**
 * The bridge's key-value storage in the app's SharedPreferences. Each value is kept with its kind,
 * so getValue gives back the kind that was put.
 */
class StorageHelper private constructor(context: Context) {

    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun put(key: String, value: Boolean) = store(key, KIND_BOOLEAN, value)

    fun put(key: String, value: Int) = store(key, KIND_INT, value)

    fun put(key: String, value: String) = store(key, KIND_STRING, value)

    /**
     * Any Number that is not an Int is widened to Double, so a stored 3L comes back as 3.0.
     */
    fun put(key: String, value: Number) = store(key, KIND_NUMBER, value.toDouble())

    fun put(key: String, value: ValueArray) = store(key, KIND_ARRAY, JsonConverter.toJsonArray(value))

    fun put(key: String, value: BridgeParams) = store(key, KIND_MAP, JsonConverter.toJsonObject(value))

    /**
     * The stored value as Boolean, Int, String, Double, List or Map; null when nothing is stored.
     */
    fun getValue(key: String): Any? {
        // An absent key returns null before any parsing; a stored string that is not valid JSON
        // makes JSONObject throw.
        val stored = JSONObject(prefs.getString(key, null) ?: return null)
        return when (stored.getString(KEY_KIND)) {
            KIND_BOOLEAN -> stored.getBoolean(KEY_VALUE)
            KIND_INT -> stored.getInt(KEY_VALUE)
            KIND_STRING -> stored.getString(KEY_VALUE)
            KIND_NUMBER -> stored.getDouble(KEY_VALUE)
            else -> fromJson(stored.get(KEY_VALUE))
        }
    }

    fun remove(key: String) = prefs.edit().remove(key).commit()

    private fun store(key: String, kind: String, value: Any): Boolean {
        // For example, put("k", true) stores {"kind":"boolean","value":true} under k.
        val stored = JSONObject().put(KEY_KIND, kind).put(KEY_VALUE, value)
        return prefs.edit().putString(key, stored.toString()).commit()
    }

    companion object {
        private const val PREFS_NAME = "bridge_storage"
        private const val KEY_KIND = "kind"
        private const val KEY_VALUE = "value"
        private const val KIND_BOOLEAN = "boolean"
        private const val KIND_INT = "int"
        private const val KIND_STRING = "string"
        private const val KIND_NUMBER = "number"
        private const val KIND_ARRAY = "array"
        private const val KIND_MAP = "map"

        /** A view of the app's bridge storage; the preferences behind it are shared. */
        @JvmStatic
        fun getInstance(context: Context) = StorageHelper(context)
    }
}
