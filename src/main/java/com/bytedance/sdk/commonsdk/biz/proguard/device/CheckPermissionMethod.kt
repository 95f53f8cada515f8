/*
 * Maps the "x.checkPermission" bridge call onto the abstract checkPermission. handle parses
 * BridgeParams into CheckPermissionParams and stops with failure code -3 when parsing gives null.
 * Otherwise it passes the parsed params, the call type and a callback to the subclass. That
 * callback converts a CheckPermissionResult into a map and reports failure -5 if no map comes
 * back. Subclass failures are forwarded with their code and message unchanged.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.device

import com.bytedance.sdk.commonsdk.biz.proguard.bridge.BridgeParams
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.BridgeTypes
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.CallType
import com.bytedance.sdk.commonsdk.biz.proguard.method.AbstractBridgeMethod
import com.bytedance.sdk.commonsdk.biz.proguard.devicemodel.CheckPermissionParams
import com.bytedance.sdk.commonsdk.biz.proguard.devicemodel.CheckPermissionResult

abstract class CheckPermissionMethod : AbstractBridgeMethod() {

    override val name: String get() {
        return "x.checkPermission"
    }

    override fun handle(params: BridgeParams, callback: BridgeTypes.BridgeCallback, type: CallType) {
        val checkPermissionParams = CheckPermissionParams.fromBridgeParams(params)
        // Rejecting here, before the subclass runs, means checkPermission is never called with
        // null params.
        if (checkPermissionParams == null) {
            onFailure(callback, -3)
            return
        }
        checkPermission(
            checkPermissionParams,
            object : CheckPermissionCallback {
                override fun onSuccess(result: CheckPermissionResult, msg: String) {
                    val map = CheckPermissionResult.toMap(result)
                    // A null map from toMap is reported as failure -5 instead of as a success.
                    if (map == null) {
                        onFailure(callback, -5)
                        return
                    }
                    onSuccess(callback, map, msg)
                }

                override fun onFailure(code: Int, msg: String) {
                    onFailure(callback, code, msg)
                }
            }, type
        )
    }

    /**
     * Unlike the app-info and phone-call bridge methods, which declare PROTECT, this one declares
     * PRIVATE access.
     */
    override val access: BridgeTypes.AccessLevel get() {
        return BridgeTypes.AccessLevel.PRIVATE
    }

    override fun provideParamModel(): Class<CheckPermissionParams> {
        return CheckPermissionParams::class.java
    }

    override fun provideResultModel(): Class<CheckPermissionResult> {
        return CheckPermissionResult::class.java
    }

    abstract fun checkPermission(params: CheckPermissionParams, callback:CheckPermissionCallback, type: CallType)

    interface CheckPermissionCallback {
        // msg defaults to empty, so a subclass may call onSuccess with just the result.
        fun onSuccess(result: CheckPermissionResult, msg: String = "")
        fun onFailure(code: Int, msg: String)
    }
}
