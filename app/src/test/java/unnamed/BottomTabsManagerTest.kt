/*
 * Builds a real BottomTabsManager over the app's shared preferences and a remote config read from
 * a map. The tests check which tab the start goes to and where a remote web tab is placed. Each
 * call to tabs builds a fresh manager on the same "app_settings" preferences, so a choice stored
 * by one manager is read by the next. Tests write primary_tab with commit(), which writes
 * synchronously, before a manager is built.
 */
package unnamed

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BottomTabsManagerTest {
    private val preferences = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("app_settings", Context.MODE_PRIVATE)

    /**
     * The settings map becomes the remote config's values; with the default empty map, no remote
     * tab is configured.
     */
    private fun tabs(settings: Map<String, String> = emptyMap()): BottomTabsManager {
        val store = SharedPreferencesStore(preferences)
        val config = RemoteConfig(MapSettingsStore(settings), JsonConfig(), DateParser, LogcatErrorHandler())
        val editions = EditionProvider()
        val betting = BettingEditorialContentManager(editions, BettingStatusChecker(config, editions), PreferencesStore(store), config,
            CommonBettingFlag(emptyList(), Logger(), MainScope()), Logger2(), MainScope())
        return BottomTabsManager(store, config, DeviceLocaleLabels(), SchemeUrlNormalizer(), SystemClockSource(),
            betting, SourceTabs(), editions, MainScope())
    }

    /** The stored primary tab is where the start goes; a new choice is stored for the next start. */
    @Test
    fun startFollowsTheStoredTab() {
        preferences.edit().putString("primary_tab", "trending").commit()
        val tabs = tabs()
        assertEquals(TrendingGraph, navDestinationFor(MainViewModel(tabs).startTab()))

        // addItem stores the choice on this manager; a second manager built by tabs() reads it
        // back, which shows the choice outlives the instance.
        tabs.addItem(Route.CompetitionsRoute.COMPETITIONS)
        assertEquals(CompetitionsGraph, navDestinationFor(MainViewModel(tabs()).startTab()))
    }

    /** An unknown stored path falls back to the first source tab, My Feed. */
    @Test
    fun unknownStoredTabStartsOnMyFeed() {
        preferences.edit().putString("primary_tab", "gone").commit()
        assertEquals(MyFeedGraph, navDestinationFor(MainViewModel(tabs()).startTab()))
    }

    /** A remote tab whose index lies past the built tabs goes last. */
    @Test
    fun aCardIndexPastTheBuiltTabsGoesLast() {
        // The expected size of six means the card is added after the five tabs built otherwise; a
        // tab_index of 6 lies past them, so the web tab is placed last.
        val card = """[{"name":"Cup","type":"web","icon":"ico-copa","allowed_country":[],"url":"https://cup.example","tab_index":6}]"""
        val built = tabs(mapOf("optional_bottom_tab" to card)).title.value
        assertEquals(6, built.size)
        assertTrue(built.last() is Route.OptionalRoute.WebView)
    }
}
