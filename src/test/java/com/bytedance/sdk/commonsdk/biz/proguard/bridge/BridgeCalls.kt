package com.bytedance.sdk.commonsdk.biz.proguard.bridge

import android.content.Context
import com.bytedance.sdk.commonsdk.biz.proguard.initializer.ServiceInitializer
import com.bytedance.sdk.commonsdk.biz.proguard.json.ProviderLoader
import com.bytedance.sdk.commonsdk.biz.proguard.method.AbstractBridgeMethod
import com.bytedance.sdk.commonsdk.biz.proguard.provider.ProviderFactory
import org.json.JSONObject

/** A bridge call's answer, as the page would get it. */
class Answer(val code: Int, val msg: String, val data: Map<String, Any?>)

/** The host's part: a factory holding the context, initialized, its providers created. */
fun bridgeFor(context: Context?): ProviderMap {
    val factory = ProviderFactory()
    if (context != null) factory.registerProvider(Context::class.java) { context }
    ServiceInitializer.initialize(factory)
    return ProviderLoader.createProviders(factory, CallType.WEB)
}

fun ProviderMap.call(name: String, args: String) = call(name, JSONObject(args))

fun ProviderMap.call(name: String, args: JSONObject): Answer {
    var answer: Answer? = null
    (getProvider(name)!!.provide() as AbstractBridgeMethod)
        .handle(BridgeParams(args), { c, m, d -> answer = Answer(c, m, d) }, CallType.WEB)
    return answer!!
}
