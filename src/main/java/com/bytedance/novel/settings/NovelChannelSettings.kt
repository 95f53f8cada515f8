/*
 * Gives all the channel settings together as one NovelChannelConfig value.
 */
package com.bytedance.novel.settings

import com.bytedance.sdk.commonsdk.biz.proguard.settings.NovelChannelConfig

interface NovelChannelSettings {
    val allConfigs: NovelChannelConfig
}
