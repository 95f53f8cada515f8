/*
 * Names the kind of a raw JSON value.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.bridge

import org.json.JSONArray
import org.json.JSONObject

/**
 * The kind of a bridge value; NULL also stands for any value that is none of the others.
 */
enum class ValueType {
    BOOLEAN,
    INT,
    DOUBLE,
    STRING,
    ARRAY,
    MAP,
    NULL;

    companion object {
        /**
         * Boolean is tested before the numbers and Int before Number, so 5 is INT while 5L and 2.5
         * are DOUBLE; null and JSONObject.NULL are both NULL.
         */
        @JvmStatic
        fun of(value: Any?): ValueType = when (value) {
            is Boolean -> BOOLEAN
            is Int -> INT
            is Number -> DOUBLE
            is String -> STRING
            is JSONArray -> ARRAY
            is JSONObject -> MAP
            else -> NULL
        }
    }
}
