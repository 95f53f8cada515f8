/*
 * One shared instance maps service classes to objects in a concurrent map. The constructor seeds
 * an ExecutorProvider, which a later register call for that class can replace or remove.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.onekit;

import com.bytedance.sdk.commonsdk.biz.proguard.executor.ExecutorProvider;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The services the host app puts in, asked for by class. It always holds an ExecutorProvider.
 */
public final class OneKitApp {

    public static final OneKitApp INSTANCE = new OneKitApp();

    private final ConcurrentHashMap<Class<?>, Object> services = new ConcurrentHashMap<>();

    private OneKitApp() {
        services.put(ExecutorProvider.class, new ExecutorProvider());
    }

    /** Puts the host's service for clazz in; null takes it out. */
    public <T> void register(Class<T> clazz, T service) {
        if (service == null) {
            services.remove(clazz);
        } else {
            services.put(clazz, service);
        }
    }

    /** The service registered for clazz, null when there is none. */
    public <T> T get(Class<T> clazz) {
        // Class.cast passes null through, so a missing entry returns null instead of throwing.
        return clazz.cast(services.get(clazz));
    }
}
