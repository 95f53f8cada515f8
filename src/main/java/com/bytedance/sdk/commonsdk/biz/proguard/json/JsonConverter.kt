/*
 * Converts bridge values, ValueArray and BridgeParams, into org.json JSONArray and JSONObject
 * trees. toJsonArray and toJsonObject call each other for nested values, so a structure of any
 * depth is copied in one recursive pass. Only strings, doubles, ints, booleans, arrays and maps
 * are carried over. Entries of any other type, and nested arrays or maps that read back as null,
 * are dropped. toJson wraps a flat string map.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.json

import com.bytedance.sdk.commonsdk.biz.proguard.bridge.BridgeParams
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.ValueArray
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.ValueType
import org.json.JSONArray
import org.json.JSONObject

object JsonConverter {

    fun toJsonArray(value: ValueArray): JSONArray {
        val jsonArray = JSONArray()
        // toList only drives the index; each element is read again through the typed getter for
        // its index. A skipped entry makes the result shorter and shifts later elements, for
        // example ["a", <unsupported type>, 3] becomes ["a", 3].
        value.toList().forEachIndexed { index, _ ->
            when (value.getType(index)) {
                ValueType.ARRAY -> {
                    val arrayValue = value.getArray(index)
                    if (arrayValue != null) {
                        // Recursion copies the nested array, and its own nested values, before
                        // adding it as one element.
                        jsonArray.put(toJsonArray(arrayValue))
                    }
                }
                ValueType.MAP -> {
                    val nestedObject = value.getMap(index)
                    if (nestedObject != null) {
                        jsonArray.put(toJsonObject(nestedObject))
                    }
                }
                ValueType.STRING -> jsonArray.put(value.getString(index))
                ValueType.DOUBLE -> jsonArray.put(value.getDouble(index))
                ValueType.INT -> jsonArray.put(value.getInt(index))
                ValueType.BOOLEAN -> jsonArray.put(value.getBoolean(index))
                else -> {}
            }
        }
        return jsonArray
    }

    /**
     * Keys are walked with the BridgeParams key iterator. A skipped entry leaves its key absent
     * from the result rather than mapped to JSON null.
     */
    fun toJsonObject(value: BridgeParams): JSONObject {
        val jsonObject = JSONObject()
        val iterator = value.keyIterator()
        while (iterator.hasNextKey()) {
            val key = iterator.nextKey()
            when (value.getType(key)) {
                ValueType.ARRAY -> {
                    val arrayValue = value.getArray(key)
                    if (arrayValue != null) {
                        jsonObject.put(key, toJsonArray(arrayValue))
                    }
                }
                ValueType.MAP -> {
                    val nestedObject = value.getMap(key)
                    if (nestedObject != null) {
                        jsonObject.put(key, toJsonObject(nestedObject))
                    }
                }
                // If getString returns null, org.json's put removes the key instead of storing a
                // null value.
                ValueType.STRING -> jsonObject.put(key, value.getString(key))
                ValueType.DOUBLE -> jsonObject.put(key, value.getDouble(key))
                ValueType.INT -> jsonObject.put(key, value.getInt(key))
                ValueType.BOOLEAN -> jsonObject.put(key, value.getBoolean(key))
                else -> {}
            }
        }
        return jsonObject
    }

    /**
     * A map as a JSONObject, its values as strings.
     */
    fun toJson(map: Map<String, String>): JSONObject {
        // The JSONObject gets its own copy of the entries, so later changes to the map do not
        // appear in it.
        return JSONObject(map)
    }
}
