/*
 * Subclasses do the scanning; this base fixes the method's name and access level and turns the raw
 * arguments into OpenParams.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.bridge

import com.bytedance.sdk.commonsdk.biz.proguard.method.AbstractBridgeMethod
import com.bytedance.sdk.commonsdk.biz.proguard.params.OpenParams

/**
 * Bridge handler for "x.scanCode": parses the params and hands them to scanCode, relaying its
 * failure to the bridge.
 */
abstract class BaseOpenBridge : AbstractBridgeMethod() {

    /**
     * ServiceRegistry files this class under this name rather than under its class name.
     */
    override val name = "x.scanCode"

    override val access = BridgeTypes.AccessLevel.PROTECT

    override fun handle(params: BridgeParams, callback: BridgeTypes.BridgeCallback, type: CallType) {
        // Only failures come back through this adapter, each one passed to the inherited onFailure
        // together with the bridge callback.
        scanCode(OpenParams.fromBridgeParams(params), object : Callback {
            override fun onFailure(code: Int, msg: String) {
                this@BaseOpenBridge.onFailure(callback, code, msg)
            }
        }, type)
    }

    /**
     * The class the arguments are modelled as, matching what handle builds.
     */
    override fun provideParamModel() = OpenParams::class.java

    abstract fun scanCode(params: OpenParams, callback: Callback, type: CallType)

    interface Callback {
        fun onFailure(code: Int, msg: String)
    }
}
