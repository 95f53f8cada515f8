package com.bytedance.sdk.commonsdk.biz.proguard.settings

import com.bytedance.sdk.commonsdk.biz.proguard.json.JsonKey

class NewAudioConfig {
    /**
     * Setters are private, so only code in this class, or field access through reflection, can
     * change these values.
     */
    @field:JsonKey("enable_new_audio")
    var enableNewAudio: Boolean = false
        private set
    @field:JsonKey("extra_info")
    private var extraInfo: String = ""

    // Returns a new instance holding the default values.
    fun create(): NewAudioConfig = NewAudioConfig()
}
