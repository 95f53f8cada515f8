/*
 * Keeps one name-to-class table per platform; register fills it and getRegistered hands out
 * copies. Both methods are synchronized on the object, so a copy is never taken halfway through a
 * register.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.bridge

import com.bytedance.sdk.commonsdk.biz.proguard.method.AbstractBridgeMethod

/**
 * The module and bridge method classes known to ProviderLoader, per platform. A bridge method is
 * found under its bridge name, any other module under its class name.
 */
object ServiceRegistry {

    private val registered = HashMap<CallType, LinkedHashMap<String, Class<*>>>()
    private val names = HashMap<Class<*>, String>()

    /** Registers the class for every platform; registering it again changes nothing. */
    @JvmStatic
    @Synchronized
    fun register(clazz: Class<*>) {
        // The class is instantiated once, through its no-arg constructor, only to read a bridge
        // name; the cached name lets a repeat register skip that step.
        val name = names.getOrPut(clazz) {
            (clazz.getDeclaredConstructor().newInstance() as? AbstractBridgeMethod)?.name ?: clazz.name
        }
        // When two classes share a name, the later one replaces the earlier in every platform's
        // table.
        CallType.values().forEach { registered.getOrPut(it) { LinkedHashMap() }[name] = clazz }
    }

    /** Name to class of what is registered for the platform, null when nothing is. */
    @JvmStatic
    @Synchronized
    fun getRegistered(platform: CallType): Map<String, Class<*>>? = registered[platform]?.let { LinkedHashMap(it) }
}
