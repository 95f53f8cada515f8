/*
 * Puts typed readers over org.json values for bridge arguments: BridgeParams for objects,
 * ValueArray for arrays and ParamValue for a single value. ValueType names the kind of a value,
 * and fromJson turns nested JSON into plain lists and maps. The getters fall back to org.json's
 * defaults on missing keys, while ParamValue's as methods cast and throw on a wrong type.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.bridge

import org.json.JSONArray
import org.json.JSONObject

/**
 * The JSON arguments of one bridge call.
 */
class BridgeParams(private val json: JSONObject) {

    /**
     * Throws JSONException when the string is not a JSON object.
     */
    constructor(json: String) : this(JSONObject(json))

    fun keyIterator(): KeyIterator {
        // The iterator goes straight over the wrapped object's keys.
        val keys = json.keys()
        return object : KeyIterator {
            override fun hasNextKey() = keys.hasNext()
            override fun nextKey(): String = keys.next()
        }
    }

    /**
     * A missing key reads as NULL, the same as a JSON null.
     */
    fun getType(key: String): ValueType = ValueType.of(json.opt(key))

    /** Null when the key is absent. */
    fun get(key: String): ParamValue? = if (json.has(key)) ParamValue(json.opt(key)) else null

    /**
     * True for a missing key as well as for a JSON null.
     */
    fun isNull(key: String): Boolean = json.isNull(key)

    fun getString(key: String): String = json.optString(key)

    /**
     * An absent key gives 0; optInt converts numbers and numeric strings, so "12" reads as 12.
     */
    fun getInt(key: String): Int = json.optInt(key)

    /**
     * An absent or non-numeric value gives NaN, not 0.
     */
    fun getDouble(key: String): Double = json.optDouble(key)

    /**
     * An absent key gives false; the string "true" also reads as true.
     */
    fun getBoolean(key: String): Boolean = json.optBoolean(key)

    fun getArray(key: String): ValueArray? = json.optJSONArray(key)?.let { ValueArray(it) }

    fun getMap(key: String): BridgeParams? = json.optJSONObject(key)?.let { BridgeParams(it) }

    override fun toString(): String = json.toString()

    interface KeyIterator {
        fun hasNextKey(): Boolean
        fun nextKey(): String
    }
}

/**
 * A JSON array among the arguments.
 */
class ValueArray(private val json: JSONArray) {

    /** The items as plain values: nested arrays become lists and nested objects maps. */
    fun toList(): List<Any?> = List(json.length()) { fromJson(json.opt(it)) }

    /**
     * An index past the end reads as NULL.
     */
    fun getType(index: Int): ValueType = ValueType.of(json.opt(index))

    fun getString(index: Int): String = json.optString(index)

    fun getInt(index: Int): Int = json.optInt(index)

    fun getDouble(index: Int): Double = json.optDouble(index)

    fun getBoolean(index: Int): Boolean = json.optBoolean(index)

    fun getArray(index: Int): ValueArray? = json.optJSONArray(index)?.let { ValueArray(it) }

    fun getMap(index: Int): BridgeParams? = json.optJSONObject(index)?.let { BridgeParams(it) }

    override fun toString(): String = json.toString()
}

/**
 * One argument value with its kind.
 */
class ParamValue(private val value: Any?) {

    /**
     * Worked out once, when the value is wrapped.
     */
    val type: ValueType = ValueType.of(value)

    fun asBoolean(): Boolean = value as Boolean

    /**
     * A plain cast, so a value that arrived as a Long or a Double throws ClassCastException;
     * asNumber takes any Number, so 3 gives 3.0.
     */
    fun asInt(): Int = value as Int

    fun asString(): String = value as String

    fun asNumber(): Double = (value as Number).toDouble()

    fun asArray(): ValueArray = ValueArray(value as JSONArray)

    /**
     * The new BridgeParams shares the nested JSONObject rather than copying it.
     */
    fun asMap(): BridgeParams = BridgeParams(value as JSONObject)
}

/**
 * JSON values as plain ones: JSONArray to List, JSONObject to Map, JSON null to null.
 */
internal fun fromJson(value: Any?): Any? = when (value) {
    is JSONArray -> List(value.length()) { fromJson(value.opt(it)) }
    is JSONObject -> value.keys().asSequence().associateWith { fromJson(value.opt(it)) }
    // JSON null becomes Kotlin null, while strings, numbers and booleans pass through unchanged;
    // object keys keep their iteration order because associateWith builds a LinkedHashMap.
    JSONObject.NULL -> null
    else -> value
}
