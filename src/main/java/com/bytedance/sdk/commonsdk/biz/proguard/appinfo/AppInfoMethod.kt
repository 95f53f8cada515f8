/*
 * Bridges the "x.getAppInfo" call to a subclass. handle converts the incoming BridgeParams into
 * AppInfoParams and hands them, along with the call type and a callback, to the abstract
 * fetchAppInfo. That callback turns an AppInfoResult into a map before it reports success on the
 * bridge callback. A result that yields no map is reported as failure code -5, and subclass
 * failures pass their code and message through unchanged.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.appinfo

import com.bytedance.sdk.commonsdk.biz.proguard.appmodel.AppInfoResult
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.BridgeParams
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.BridgeTypes
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.CallType
import com.bytedance.sdk.commonsdk.biz.proguard.method.AbstractBridgeMethod
import com.bytedance.sdk.commonsdk.biz.proguard.params.AppInfoParams

abstract class AppInfoMethod : AbstractBridgeMethod() {

    override val name: String get() {
        return "x.getAppInfo"
    }

    override fun handle(params: BridgeParams, callback: BridgeTypes.BridgeCallback, type: CallType) {
        fetchAppInfo(
            AppInfoParams.fromBridgeParams(params),
            object : AppInfoCallback {
                override fun onSuccess(result: AppInfoResult, msg: String) {
                    val map = AppInfoResult.toMap(result)
                    // toMap can return null, and that case becomes failure -5 rather than a
                    // success with no data.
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

    override val access: BridgeTypes.AccessLevel get() {
        return BridgeTypes.AccessLevel.PROTECT
    }

    override fun provideParamModel(): Class<AppInfoParams> {
        return AppInfoParams::class.java
    }

    override fun provideResultModel(): Class<out AppInfoResult> {
        return AppInfoResult::class.java
    }

    /**
     * 获取App信息
     */
    abstract fun fetchAppInfo(params: AppInfoParams, callback: AppInfoCallback, type: CallType)


    interface AppInfoCallback {
        // msg defaults to an empty string, so implementations may report success with only a
        // result.
        fun onSuccess(result: AppInfoResult, msg: String = "")
        fun onFailure(code: Int, msg: String)
    }
}
