/*
 * Shows, by printing rather than asserting, how a host wires the storage bridge. The activity is
 * registered as the Context, ServiceInitializer sets up the factory, and the web providers are
 * built from it. Each call takes a method by name, casts it to AbstractBridgeMethod and handles
 * the JSON arguments, printing the code, message and data that reach the callback.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.storage

import android.app.Activity
import android.content.Context
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.BridgeParams
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.BridgeTypes
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.CallType
import com.bytedance.sdk.commonsdk.biz.proguard.initializer.ServiceInitializer
import com.bytedance.sdk.commonsdk.biz.proguard.json.ProviderLoader
import com.bytedance.sdk.commonsdk.biz.proguard.method.AbstractBridgeMethod
import com.bytedance.sdk.commonsdk.biz.proguard.provider.ProviderFactory
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StorageExample {

    @Test
    fun run() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val factory = ProviderFactory()
        factory.registerProvider(Context::class.java) { activity }
        ServiceInitializer.initialize(factory)
        val bridge = ProviderLoader.createProviders(factory, CallType.WEB)

        val print = BridgeTypes.BridgeCallback { code, msg, data -> println("code=$code msg=$msg data=$data") }
        fun call(name: String, args: String) =
            (bridge.getProvider(name)!!.provide() as AbstractBridgeMethod).handle(BridgeParams(args), print, CallType.WEB)
        call("x.setStorageItem", """{"key":"nickname","data":"reader"}""")
        // A JSON array is stored as data just like a string.
        call("x.setStorageItem", """{"key":"fontSizes","data":[14,16,18]}""")
        call("x.getStorageItem", """{"key":"nickname"}""")
        call("x.getStorageItem", """{"key":"fontSizes"}""")
    }
}
