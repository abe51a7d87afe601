/*
 * Checks how RemoteConfig turns raw settings strings into typed values: flags, slot ids, JSON
 * lists and objects, and bottom-tab cards. Each RemoteConfig is built over a MapSettingsStore of
 * raw strings, with JsonConfig, DateParser and a LogcatErrorHandler whose reports Robolectric's
 * ShadowLog captures. The second test then gives each property a store that records every key
 * asked for. It calls each getter by reflection to show that each property reads one key.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/**
 * The plain Application class keeps the app's own Application from running its start-up in these
 * tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RemoteConfigTest {
    /**
     * Tabs of a known type with their target are kept in order, others skipped; a malformed JSON
     * value is reported (not thrown) and reads as missing.
     */
    @Test
    fun tabsAreReadFromTheirSchemaAndBadJsonIsReported() {
        // Local builder where only the tab JSON varies; the LiveRamp flag is in every map.
        fun config(tabs: String) = RemoteConfig(MapSettingsStore(mapOf("optional_bottom_tab" to tabs, "feature_flag_liveramp" to "true")), JsonConfig(), DateParser, LogcatErrorHandler())

        // The Cup entry lacks a uuid and is expected to be dropped, while the web entry's
        // tab_index 2 ends up as the web card's last argument.
        val read = config(
            """[{"name":"Live","type":"web","icon":"i","allowed_country":["de"],"url":"https://x.test","tab_index":2},
               {"name":"Cup","type":"competition","icon":"i","allowed_country":[]},
               {"name":"Liga","type":"competition","icon":"i","allowed_country":[],"uuid":"c1"}]"""
        )
        assertTrue(read.isLiveRampEnabled)
        // Expected order matches the JSON: the web card, then the Liga card with uuid c1 and empty
        // allowed countries.
        assertEquals(
            listOf(
                ContentCard.WebView("Live", "https://x.test", "i", listOf("de"), null, null, 2),
                ContentCard.CompetitionView("Liga", "c1", "i", emptyList(), null, null, null),
            ),
            read.optionalBottomTabConfig,
        )

        // A truncated array cannot parse, so the property reads as null instead of throwing, and
        // the handler logs under ErrorHandler with the key in the message.
        assertNull(config("[{").optionalBottomTabConfig)
        assertTrue(ShadowLog.getLogsForTag("ErrorHandler").any { it.msg.contains("optional_bottom_tab") })
    }

    /** Properties whose key a class names read it through that class, not under their own name. */
    @Test
    fun propertiesReadTheKeysTheirTreeClassesName() {
        val read = RemoteConfig(
            MapSettingsStore(
                mapOf(
                    "feature_flag_amazon_ads_enabled" to "false",
                    "feature_flag_primary_tab_initialization_aborter" to "true",
                    "slot_uuid_trending_mpu_1" to "slot-1",
                    "openweb_compatible_languages" to """["de","en"]""",
                    "openweb_spot_ids" to """{"ids":{"de":{"article":"sp_1"}}}""",
                )
            ),
            JsonConfig(), DateParser, LogcatErrorHandler(),
        )
        // The string false must come back as false, which shows the value is parsed from the
        // store.
        assertFalse(read.areAmazonAdsEnabled)
        assertTrue(read.isPrimaryTabInitializationAborterEnabled)
        assertEquals("slot-1", read.slotUuidTrendingMpu1)
        assertEquals(listOf("de", "en"), read.openWebCompatibleLanguages)
        // Nested object: ids maps de to a map whose article entry is sp_1.
        assertEquals("sp_1", read.openWebSpotIds?.ids?.get("de")?.get("article"))

        // Each property reads only the key named for it (the held flag and JSON readers, the KeyValueStore classes).
        mapOf(
            "areAdsEnabled" to "feature_flag_ads_enabled", "isAdsImaSdkEnabled" to "feature_flag_ads_ima_enabled",
            "isAdsIabSdkEnabled" to "feature_flag_ads_iab_enabled", "isAppHabibiEnabled" to "feature_flag_app_habibi_enabled",
            "isCompetitionsBottomTabShown" to "feature_flag_competitions_bottom_nav", "forceUpdateConfigString" to "force_update_config",
            "forcedUpdateConfig" to "force_update_config", "matchListDaysAbsoluteRange" to "match_list_days",
            "teamUuidsForFallbackImage" to "image_fallback_team_uuids", "genericSportsDataBackgrounds" to "sports_data_backgrounds",
            "adUnitArticleDetailTopContentAd" to "ad_unit_article_detail_first_content_ad",
            "adUnitHomePageInterstitialAppOpen" to "ad_unit_homepage_interstitial_app_open",
            "adUnitTrendingTopBanner" to "ad_unit_trending_top_banner", "adUnitBettingMiddleMpu" to "ad_unit_betting_middle_mpu",
            "adUnitArticleDetailBottomContentAd" to "ad_unit_article_detail_bottom_content_ad",
            "adUnitPlayerPageTopBanner" to "ad_unit_player_page_top_banner",
            "adUnitArticleUnibetCommentingBanner" to "ad_unit_article_unibet_commenting_banner", "adVideoConfig" to "ad_video_config",
        ).forEach { (property, key) ->
            val keys = mutableSetOf<String>()
            // Delegates to an empty MapSettingsStore but overrides the three typed reads to record
            // their key and return null, so every getter sees a missing value.
            val store = object : SettingsStore by MapSettingsStore(emptyMap()) {
                override fun getBoolean(key: String) = null.also { keys += key }
                override fun getLong(key: String) = null.also { keys += key }
                override fun getString(key: String) = null.also { keys += key }
            }
            // Kotlin names a getter get plus the capitalised property, except for is-prefixed
            // properties, which keep their name; for example, areAdsEnabled becomes
            // getAreAdsEnabled.
            val getter = if (property.startsWith("is")) property else "get" + property.replaceFirstChar { it.uppercase() }
            // A fresh store and RemoteConfig for each property keep recorded keys and any cached
            // reads from carrying over between entries.
            RemoteConfig::class.java.getMethod(getter).invoke(RemoteConfig(store, JsonConfig(), DateParser, LogcatErrorHandler()))
            // The property name is the failure message; the set must equal the single key, so
            // reading a second key, or none, fails.
            assertEquals(property, setOf(key), keys)
        }
    }
}
