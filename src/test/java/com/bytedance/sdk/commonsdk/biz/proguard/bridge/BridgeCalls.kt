/*
 * Test helpers that wire up a bridge the way a host would, then call one method by name and
 * capture its answer synchronously.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.bridge

import android.content.Context
import com.bytedance.sdk.commonsdk.biz.proguard.initializer.ServiceInitializer
import com.bytedance.sdk.commonsdk.biz.proguard.json.ProviderLoader
import com.bytedance.sdk.commonsdk.biz.proguard.method.AbstractBridgeMethod
import com.bytedance.sdk.commonsdk.biz.proguard.provider.ProviderFactory
import org.json.JSONObject

data class Answer(val code: Int, val msg: String = "", val data: Map<String, Any?> = emptyMap())

/** What a host does: factory with the context, initialize, create providers. */
fun bridgeFor(context: Context?): ProviderMap {
    val factory = ProviderFactory()
    /**
     * Without a context, nothing is registered for Context, so a method that asks for one gets
     * null.
     */
    if (context != null) factory.registerProvider(Context::class.java) { context }
    ServiceInitializer.initialize(factory)
    return ProviderLoader.createProviders(factory, CallType.WEB)
}

/** args: String or JSONObject; null when nothing answers. */
fun ProviderMap.call(name: String, args: Any = "{}"): Answer? {
    var answer: Answer? = null
    // A JSONObject is used as it is; anything else must be a String of JSON, or the cast throws.
    val params = BridgeParams(args as? JSONObject ?: JSONObject(args as String))
    (getProvider(name)!!.provide() as AbstractBridgeMethod).handle(params, { c, m, d -> answer = Answer(c, m, d) }, CallType.WEB)
    // Still null if handle had not answered by the time it returned.
    return answer
}
