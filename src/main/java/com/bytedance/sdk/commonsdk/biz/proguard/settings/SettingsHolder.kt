/*
 * Loads each settings group through SettingsManager on first access and caches it for the life of
 * the process, with a default instance if loading fails. The app feature and net configs are read
 * from the shared novel channel config, so touching either one first triggers that load. Kotlin's
 * lazy is synchronized by default, so concurrent first reads compute the value only once.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.settings

import com.bytedance.novel.proguard.SettingsManager
import com.bytedance.novel.settings.NovelAudioSettings
import com.bytedance.novel.settings.NovelChannelGuideOldSettings
import com.bytedance.novel.settings.NovelChannelGuideSettings
import com.bytedance.novel.settings.NovelChannelSettings

object SettingsHolder {
    // Each config falls back to its defaults when the settings cannot be loaded.
    private val novelChannelConfigLazy = lazy {
        try {
            // Catching Throwable means errors, not just exceptions, also lead to the defaults.
            SettingsManager.obtain(NovelChannelSettings::class.java).allConfigs
        } catch (e: Throwable) {
            NovelChannelConfig()
        }
    }
    private val novelChannelConfig: NovelChannelConfig get() = novelChannelConfigLazy.value

    private val appFeatureConfigLazy = lazy {
        try {
            // The elvis operator covers a null commonConfig at runtime, which its non-null type
            // would not stop.
            novelChannelConfig.commonConfig ?: AppFeatureConfig()
        } catch (e: Exception) {
            AppFeatureConfig()
        }
    }
    /**
     * Every read returns the same cached instance.
     */
    val appFeatureConfig: AppFeatureConfig get() = appFeatureConfigLazy.value

    private val channelGuideConfigLazy = lazy {
        try {
            SettingsManager.obtain(NovelChannelGuideSettings::class.java).config()
        } catch (e: Throwable) {
            ChannelGuideConfig()
        }
    }
    val channelGuideConfig: ChannelGuideConfig get() = channelGuideConfigLazy.value

    private val oldChannelGuideConfigLazy = lazy {
        try {
            SettingsManager.obtain(NovelChannelGuideOldSettings::class.java).config()
        } catch (e: Throwable) {
            OldChannelGuideConfig()
        }
    }
    val oldChannelGuideConfig: OldChannelGuideConfig get() = oldChannelGuideConfigLazy.value

    /**
     * No try is needed here because novelChannelConfig already falls back to a default.
     */
    private val netConfigLazy = lazy { novelChannelConfig.netConfig }

    private val audioConfigLazy = lazy {
        try {
            SettingsManager.obtain(NovelAudioSettings::class.java).config()
        } catch (e: Throwable) {
            NewAudioConfig()
        }
    }
    val audioConfig: NewAudioConfig get() = audioConfigLazy.value
}
