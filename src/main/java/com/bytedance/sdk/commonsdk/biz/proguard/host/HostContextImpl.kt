/*
 * Answers host-context queries for app name, device id, and version code and name. Each call looks
 * up the AppInfo or Device service in the OneKitApp registry, and a missing service yields an
 * empty string or 0 instead of null.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.host

import com.bytedance.ies.xbridge.base.runtime.depend.IHostContextDepend
import com.bytedance.sdk.commonsdk.biz.proguard.onekit.OneKitApp
import com.volcengine.onekit.service.AppInfo
import com.volcengine.onekit.service.Device

class HostContextImpl : IHostContextDepend {
    override fun getAppName(): String {
        val appInfo = OneKitApp.INSTANCE.get(AppInfo::class.java)
        return appInfo?.appName ?: ""
    }

    override fun getDeviceId(): String {
        val device = OneKitApp.INSTANCE.get(Device::class.java)
        return device?.deviceID ?: ""
    }

    override fun getSettings(settingKeys: MutableList<Any?>): List<Any?> {

        return listOf()
    }

    override fun getVersionCode(): Long {
        val appInfo = OneKitApp.INSTANCE.get(AppInfo::class.java)
        // 0L stands for an unknown version when no AppInfo service is registered.
        return appInfo?.versionCode ?: 0L
    }

    override fun getVersionName(): String {
        val appInfo = OneKitApp.INSTANCE.get(AppInfo::class.java)
        return appInfo?.versionName ?: ""
    }
}
