/*
 * Gives the older channel-guide settings as one OldChannelGuideConfig value.
 */
package com.bytedance.novel.settings

import com.bytedance.sdk.commonsdk.biz.proguard.settings.OldChannelGuideConfig

interface NovelChannelGuideOldSettings {
    fun config(): OldChannelGuideConfig
}
