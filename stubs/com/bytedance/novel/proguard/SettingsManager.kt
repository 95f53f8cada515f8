/*
 * Stand-in for the remote settings service. The host gives it one settings JSON whose keys are the
 * settings interfaces' simple names; obtain(Class) answers each call of such an interface with its
 * return type filled from that interface's part, field by field through @JsonKey.
 */
package com.bytedance.novel.proguard

import com.bytedance.sdk.commonsdk.biz.proguard.json.JsonKey
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import org.json.JSONObject

object SettingsManager {
    @Volatile
    private var settings: String? = null

    /** The host hands in its settings JSON. */
    fun update(json: String?) {
        settings = json
    }

    @JvmStatic
    fun <T> obtain(clazz: Class<T>): T {
        val root = JSONObject(settings ?: throw IllegalStateException("no settings given"))
        val part = root.optJSONObject(clazz.simpleName) ?: JSONObject()
        return clazz.cast(Proxy.newProxyInstance(clazz.classLoader, arrayOf(clazz)) { _, method, _ ->
            bind(part, method.returnType.getDeclaredConstructor().newInstance())
        })
    }

    private fun bind(json: JSONObject, target: Any): Any {
        for (field in target.javaClass.declaredFields) {
            val key = field.getAnnotation(JsonKey::class.java)?.value ?: continue
            if (json.isNull(key)) continue
            field.isAccessible = true
            field.set(target, read(json, key, field.genericType))
        }
        return target
    }

    private fun read(json: JSONObject, key: String, type: Type): Any = when (type) {
        java.lang.Boolean.TYPE, java.lang.Boolean::class.java -> json.getBoolean(key)
        Integer.TYPE, Integer::class.java -> json.getInt(key)
        java.lang.Long.TYPE, java.lang.Long::class.java -> json.getLong(key)
        java.lang.Double.TYPE, java.lang.Double::class.java -> json.getDouble(key)
        String::class.java -> json.getString(key)
        is ParameterizedType -> json.getJSONArray(key).let { array ->
            List(array.length()) { read(JSONObject().put(key, array.get(it)), key, type.actualTypeArguments[0]) }
        }
        else -> bind(json.getJSONObject(key), (type as Class<*>).getDeclaredConstructor().newInstance())
    }
}
