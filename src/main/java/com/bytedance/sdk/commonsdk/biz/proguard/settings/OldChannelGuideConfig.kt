package com.bytedance.sdk.commonsdk.biz.proguard.settings

import com.bytedance.sdk.commonsdk.biz.proguard.json.JsonKey

/**
 * Holds only the enable flag, which defaults to false.
 */
class OldChannelGuideConfig {
    @field:JsonKey("enable")
    var enabled: Boolean = false
        private set

    // Returns a new instance holding the default values.
    fun create(): OldChannelGuideConfig = OldChannelGuideConfig()
}
