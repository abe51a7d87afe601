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

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RemoteConfigTest {
    /**
     * Tabs of a known type with their target are kept in order, others skipped; a malformed JSON
     * value is reported (not thrown) and reads as missing.
     */
    @Test
    fun tabsAreReadFromTheirSchemaAndBadJsonIsReported() {
        fun config(tabs: String) = RemoteConfig(MapSettingsStore(mapOf("optional_bottom_tab" to tabs, "feature_flag_liveramp" to "true")), JsonConfig(), DateParser, LogcatErrorHandler())

        val read = config(
            """[{"name":"Live","type":"web","icon":"i","allowed_country":["de"],"url":"https://x.test","tab_index":2},
               {"name":"Cup","type":"competition","icon":"i","allowed_country":[]},
               {"name":"Liga","type":"competition","icon":"i","allowed_country":[],"uuid":"c1"}]"""
        )
        assertTrue(read.isLiveRampEnabled)
        assertEquals(
            listOf(
                ContentCard.WebView("Live", "https://x.test", "i", listOf("de"), null, null, 2),
                ContentCard.CompetitionView("Liga", "c1", "i", emptyList(), null, null, null),
            ),
            read.optionalBottomTabConfig,
        )

        assertNull(config("[{").optionalBottomTabConfig)
        assertTrue(ShadowLog.getLogsForTag("ErrorHandler").any { it.msg.contains("optional_bottom_tab") })
    }

    /** Properties whose key a tree class names read it through that class, not under their own name. */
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
        assertFalse(read.areAmazonAdsEnabled)
        assertTrue(read.isPrimaryTabInitializationAborterEnabled)
        assertEquals("slot-1", read.slotUuidTrendingMpu1)
        assertEquals(listOf("de", "en"), read.openWebCompatibleLanguages)
        assertEquals("sp_1", read.openWebSpotIds?.ids?.get("de")?.get("article"))
    }
}
