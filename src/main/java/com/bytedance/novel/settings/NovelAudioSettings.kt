/*
 * Gives the audio settings as one NewAudioConfig value.
 */
package com.bytedance.novel.settings

import com.bytedance.sdk.commonsdk.biz.proguard.settings.NewAudioConfig

interface NovelAudioSettings {
    fun config(): NewAudioConfig
}
