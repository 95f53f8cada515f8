/*
 * Holds app feature switches read under JsonKey names. Each has a default that stands until a
 * value is written, and the private setters let outside code read the flags but not change them.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.settings

import com.bytedance.sdk.commonsdk.biz.proguard.json.JsonKey

class AppFeatureConfig {
    @field:JsonKey("slide_back_enabled")
    var slideBackEnabled: Boolean = true
        private set
    @field:JsonKey("leak_monitor_enabled")
    var leakMonitorEnabled: Boolean = false
        private set
    @field:JsonKey("is_debug")
    var debug: Boolean = false
        private set
    @field:JsonKey("display_battery_enabled")
    private var displayBatteryEnabled: Boolean = true
    @field:JsonKey("native_share_enabled")
    var nativeShareEnabled: Boolean = true
        private set
    @field:JsonKey("verify_switch")
    var verifySwitch: Boolean = true
        private set
}
