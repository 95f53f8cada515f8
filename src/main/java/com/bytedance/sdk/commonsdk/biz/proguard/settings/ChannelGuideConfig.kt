/*
 * Holds the channel guide settings under JsonKey names: an enable flag, show-count and frequency
 * limits, a chapter count, and replaceChannel and replaceName strings. By default the guide is off
 * and both limits are zero, and create returns such a default instance.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.settings

import com.bytedance.sdk.commonsdk.biz.proguard.json.JsonKey

class ChannelGuideConfig {
    @field:JsonKey("enable")
    var enabled: Boolean = false
        private set
    @field:JsonKey("totalLimitShowCount")
    var totalLimitShowCount: Int = 0
        private set
    @field:JsonKey("freqTime")
    var freqTime: Int = 0
        private set
    @field:JsonKey("chapterCount")
    var chapterCount: Int = 2
        private set
    @field:JsonKey("replaceChannel")
    private var replaceChannel: String = ""
    @field:JsonKey("replaceName")
    private var replaceName: String = "免费小说"

    // Returns a new instance holding the default values.
    fun create(): ChannelGuideConfig = ChannelGuideConfig()
}
