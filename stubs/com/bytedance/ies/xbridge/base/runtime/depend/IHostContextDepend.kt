/*
 * Stand-in for the xbridge runtime's host dependency interface (outside code): only the members
 * this library implements or calls.
 */
package com.bytedance.ies.xbridge.base.runtime.depend

interface IHostContextDepend {
    fun getAppName(): String
    fun getDeviceId(): String
    fun getSettings(settingKeys: MutableList<Any?>): List<Any?>
    fun getVersionCode(): Long
    fun getVersionName(): String
}
