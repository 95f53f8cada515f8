/*
 * Nests the app feature switches, the channel guide config and the net config under their JsonKey
 * names, and each starts as a default instance. SettingsHolder reads commonConfig and netConfig
 * from the loaded instance.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.settings

import com.bytedance.sdk.commonsdk.biz.proguard.json.JsonKey

class NovelChannelConfig {
    @field:JsonKey("novel_channel_common_config")
    var commonConfig: AppFeatureConfig = AppFeatureConfig()
        private set
    @field:JsonKey("novel_channel_guide_prepose")
    private var guidePreposeConfig: ChannelGuideConfig = ChannelGuideConfig()
    @field:JsonKey("android_novel_net_config")
    var netConfig: NetConfig = NetConfig()
        private set

    // Returns a new instance holding the default values.
    fun create(): NovelChannelConfig = NovelChannelConfig()
}
