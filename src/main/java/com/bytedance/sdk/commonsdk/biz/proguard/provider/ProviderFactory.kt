/*
 * Maps classes to providers; each get calls the provider again, so a value is produced on every
 * lookup rather than stored.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.provider

import java.util.concurrent.ConcurrentHashMap

/**
 * What the host hands to the bridge: its Context and services, each asked for by class.
 */
class ProviderFactory {

    private val providers = ConcurrentHashMap<Class<*>, Provider<*>>()

    fun <T> registerProvider(clazz: Class<T>, provider: Provider<out T>) {
        // A second registration for the same class replaces the first.
        providers[clazz] = provider
    }

    /** The value given by the provider registered for clazz, null when there is none. */
    fun <T> get(clazz: Class<T>): T? = providers[clazz]?.provide()?.let { clazz.cast(it) }

    fun interface Provider<T> {
        fun provide(): T?
    }
}
