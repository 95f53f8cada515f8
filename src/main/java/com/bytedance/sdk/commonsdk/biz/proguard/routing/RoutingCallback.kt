/*
 * Listener for routing failures, with every method marked to run on a worker thread.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.routing

import androidx.annotation.WorkerThread

interface RoutingCallback {
    @WorkerThread
    fun onRouteError(routingInfo: Map<String, String>, exception: java.lang.Exception?)

    @WorkerThread
    fun onRouteFallbackError(routingInfo: Map<String, String>, exception: java.lang.Exception?)

    @WorkerThread
    fun onError(exception: java.lang.Exception?)
}
