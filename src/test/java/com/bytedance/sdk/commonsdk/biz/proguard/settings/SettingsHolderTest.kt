/*
 * Checks that SettingsHolder builds its configs from the JSON given to SettingsManager.update,
 * with defaults wherever nothing usable is given.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.settings

import com.bytedance.novel.proguard.SettingsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsHolderTest {
    @Test
    fun configsComeFromHostSettingsElseDefaults() {
        SettingsManager.update(null)
        assertFalse(SettingsHolder.oldChannelGuideConfig.enabled)

        SettingsManager.update("""{
            "NovelChannelSettings": {"novel_channel_common_config": {"slide_back_enabled": false, "is_debug": true}},
            "NovelChannelGuideSettings": {"enable": true, "chapterCount": "many"},
            "NovelChannelGuideOldSettings": {"enable": true},
            "NovelAudioSettings": {"enable_new_audio": true}}""")
        SettingsHolder.appFeatureConfig.run {
            assertFalse(slideBackEnabled)
            assertTrue(debug)
            // verifySwitch reads true although the JSON has no such field.
            assertTrue(verifySwitch)
        }
        SettingsHolder.channelGuideConfig.run {
            assertFalse(enabled)
            // The non-numeric chapterCount leaves this config at its defaults, disabled with a
            // count of 2, even though enable is true.
            assertEquals(2, chapterCount)
        }
        // The old guide stays disabled despite enable being true in its section.
        assertFalse(SettingsHolder.oldChannelGuideConfig.enabled)
        assertTrue(SettingsHolder.audioConfig.enableNewAudio)
    }
}
