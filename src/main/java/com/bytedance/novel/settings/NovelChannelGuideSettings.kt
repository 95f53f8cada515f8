/*
 * Gives the channel-guide settings as one ChannelGuideConfig value.
 */
package com.bytedance.novel.settings

import com.bytedance.sdk.commonsdk.biz.proguard.settings.ChannelGuideConfig

interface NovelChannelGuideSettings {
    fun config(): ChannelGuideConfig
}
