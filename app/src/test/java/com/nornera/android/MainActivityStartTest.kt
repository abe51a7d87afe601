package com.nornera.android

import android.content.Context
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import unnamed.ArticleDetailsPagerDestination
import unnamed.BettingComposeFragment
import unnamed.BooleanFlowProvider
import unnamed.BettingDestination
import unnamed.CompetitionsDestination
import unnamed.ComposeScreenFragment
import unnamed.CompetitionsFragment
import unnamed.DateParser
import unnamed.JsonConfig
import unnamed.LatestDestination
import unnamed.LogcatErrorHandler
import unnamed.MapSettingsStore
import unnamed.MatchesDestination
import unnamed.MatchesFragment
import unnamed.MyFeedDestination
import unnamed.MyFeedFragment
import unnamed.NewMatchDestination
import unnamed.Navigator
import unnamed.OptionalCompetitionDestination
import unnamed.OptionalDestination
import unnamed.RemoteConfig
import unnamed.StateHolder13
import unnamed.StartupController

@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalGraphQLServerRule()
    }

    @After
    fun tearDown() {
        // A frame still pending at a test's end stops Compose's frames in the next test of this JVM.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        stopKoin()
    }

    /**
     * Without a stored tab the start passes the splash and routes to My Feed, whose fragment shows
     * the cards the GraphQL server serves for the default edition (Germany).
     */
    @Test
    fun startShowsTheFirstDestination() {
        val activity = startMainActivity()
        val host = navHost(activity)
        assertEquals(MyFeedDestination.id, host.navController.currentDestination?.id)
        val shown = host.childFragmentManager.primaryNavigationFragment
        assertTrue(shown is MyFeedFragment && shown.isResumed)
        assertFalse(GlobalContext.get().get<StartupController>().shouldSplashBeShown())
        assertEquals("MyFeed", GlobalContext.get().get<Navigator>().currentDestination.value)
        assertTrue("Spitzenspiel endet nach spätem Ausgleich unentschieden" in visibleTexts(activity.window.decorView.rootView))
    }

    /** A stored primary tab is where the start opens (each test starts the app with its own Koin). */
    @Test
    fun startOpensTheStoredTab() {
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("app_settings", Context.MODE_PRIVATE)
            .edit().putString("primary_tab", "matches").commit()
        val activity = startMainActivity()
        val host = navHost(activity)
        assertEquals(MatchesDestination.id, host.navController.currentDestination?.id)
    }

    /**
     * The bottom bar under the nav host lists the tabs: a tap on Matches, then on
     * Competitions, opens each tab's destination, and the tapped tab shows selected.
     */
    @Test
    fun bottomTabsOpenTheirDestinations() {
        val activity = startMainActivity()
        val root = activity.window.decorView.rootView
        val host = navHost(activity)
        fun tabs(label: String): List<SemanticsNode> = semanticsNodes(root) {
            it.config.getOrNull(SemanticsProperties.Role) == Role.Tab && label in semanticsTexts(it)
        }
        fun tab(label: String): SemanticsNode = tabs(label).single()
        fun selected(label: String) = tabs(label).singleOrNull()?.config?.getOrNull(SemanticsProperties.Selected) == true
        awaitUntil(root, "My Feed's tab selected") { selected("My Feed") }

        click(tab("Matches"))
        awaitUntil(root, "Matches shown and selected") {
            host.childFragmentManager.primaryNavigationFragment.let { it is MatchesFragment && it.isResumed } &&
                selected("Matches") && !selected("My Feed")
        }
        assertEquals(MatchesDestination.id, host.navController.currentDestination?.id)

        click(tab("Competitions"))
        awaitUntil(root, "Competitions shown and selected") {
            host.childFragmentManager.primaryNavigationFragment.let { it is CompetitionsFragment && it.isResumed } &&
                selected("Competitions") && !selected("Matches")
        }
        assertEquals(CompetitionsDestination.id, host.navController.currentDestination?.id)
    }

    /**
     * The Trending tab lists the served home page's card groups (the served ticker left out); a tap
     * on a card opens its article.
     */
    @Test
    fun trendingTabListsTheServedCardsAndATapOpensTheArticle() {
        val activity = startMainActivity()
        val root = activity.window.decorView.rootView
        val host = navHost(activity)
        click(semanticsNodes(root) { it.config.getOrNull(SemanticsProperties.Role) == Role.Tab && "Trending" in semanticsTexts(it) }.single())
        awaitUntil(root, "the served trending cards listed") {
            visibleTexts(root).containsAll(listOf("Außenseiter erreicht das Pokal-Halbfinale", "Neueste Nachrichten", "Trainer verlängert um zwei Jahre"))
        }
        clickText(root, "Außenseiter erreicht das Pokal-Halbfinale")
        awaitText(root, "Der Zweitligist steht erstmals im Halbfinale.")
        assertEquals(ArticleDetailsPagerDestination.id, host.navController.currentDestination?.id)
    }

    /** A Trending group's "More news" without a page to open (MoreNewsClickHandler) opens the Latest tab. */
    @Test
    fun trendingMoreNewsOpensLatest() {
        val activity = startMainActivity()
        val root = activity.window.decorView.rootView
        val host = navHost(activity)
        click(semanticsNodes(root) { it.config.getOrNull(SemanticsProperties.Role) == Role.Tab && "Trending" in semanticsTexts(it) }.single())
        awaitText(root, "More news")
        clickText(root, "More news")
        awaitText(root, "Stürmer wechselt nach England")
        assertEquals(LatestDestination.id, host.navController.currentDestination?.id)
    }

    /** The Latest tab lists the served news without a category (the archive's query); a tap opens the article. */
    @Test
    fun latestTabListsTheServedNewsAndATapOpensTheArticle() {
        val activity = startMainActivity()
        val root = activity.window.decorView.rootView
        val host = navHost(activity)
        click(semanticsNodes(root) { it.config.getOrNull(SemanticsProperties.Role) == Role.Tab && "Latest" in semanticsTexts(it) }.single())
        awaitText(root, "Stürmer wechselt nach England")
        clickText(root, "Stürmer wechselt nach England")
        awaitText(root, "Der Stürmer unterschreibt bis 2030.")
        assertEquals(ArticleDetailsPagerDestination.id, host.navController.currentDestination?.id)
    }

    /**
     * With the stored betting switch on, the edition supported and every betting flag on
     * (CommonBettingFlag: monetized), BettingEditorialContentManager lists the Betting tab;
     * a tap opens BettingComposeFragment, whose BettingScreen shows the edition's betting disclaimers.
     */
    @Test
    fun bettingTabOpensTheBettingPage() {
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("app_settings", Context.MODE_PRIVATE)
            .edit().putBoolean("SHOULD_SHOW_BETTING_EDITORIAL_CONTENT", true).commit()
        val disclaimers = """{"editions":[{"code":"de","textHeader":"Wetten ab 18","textFooter":"Spiele verantwortungsvoll"}]}"""
        val editorial = """{"supportedEditions":["Germany"]}"""
        loadKoinModules(module {
            single {
                RemoteConfig(MapSettingsStore(mapOf("betting_disclaimers" to disclaimers, "betting_editorial_config" to editorial)),
                    JsonConfig(), DateParser, LogcatErrorHandler())
            }
            single<BooleanFlowProvider<*>> {
                object : BooleanFlowProvider<Unit> {
                    override fun getFlow() = emptyMap<Unit, Boolean>()
                    override val isEnabledFlow = flowOf(true)
                }
            }
        })
        val activity = startMainActivity()
        val root = activity.window.decorView.rootView
        val host = navHost(activity)
        val betting = semanticsNodes(root) {
            it.config.getOrNull(SemanticsProperties.Role) == Role.Tab && "Betting" in semanticsTexts(it)
        }.single()

        click(betting)
        awaitUntil(root, "the betting page shown") {
            host.childFragmentManager.primaryNavigationFragment.let { it is BettingComposeFragment && it.isResumed } &&
                "Wetten ab 18" in visibleTexts(root) && "Spiele verantwortungsvoll" in visibleTexts(root)
        }
        assertEquals(BettingDestination.id, host.navController.currentDestination?.id)
    }

    /**
     * The Matches tab lists the day's served matches under their competitions (a displayed
     * round's title before its matches), below the DayPicker's days (today's among them); a
     * tap on a match opens its match page.
     */
    @Test
    fun matchesTabListsTheServedMatchesAndATapOpensTheMatchPage() {
        val activity = startMainActivity()
        val root = activity.window.decorView.rootView
        val host = navHost(activity)
        click(semanticsNodes(root) { it.config.getOrNull(SemanticsProperties.Role) == Role.Tab && "Matches" in semanticsTexts(it) }.single())
        awaitUntil(root, "the served matches listed") {
            visibleTexts(root).containsAll(listOf("Today", "Bundesliga (Germany)", "Matchday 15", "Leipzig", "Premier League (England)", "Arsenal"))
        }

        clickText(root, "Leipzig")
        awaitUntil(root, "Leipzig's match page opened") {
            host.navController.currentDestination?.id == NewMatchDestination.id &&
                host.navController.currentBackStackEntry?.arguments?.getString("matchUuid") == "m-302"
        }
    }

    /** Today's live button counts the served live matches (Bayern's); a tap lists only them, a second tap all again. */
    @Test
    fun matchesTabLiveButtonCountsAndListsTheLiveMatches() {
        val activity = startMainActivity()
        val root = activity.window.decorView.rootView
        click(semanticsNodes(root) { it.config.getOrNull(SemanticsProperties.Role) == Role.Tab && "Matches" in semanticsTexts(it) }.single())
        awaitUntil(root, "the live count shown") { visibleTexts(root).containsAll(listOf("Live 1", "Bayern", "Leipzig", "Arsenal")) }

        clickText(root, "Live 1", exact = true)
        awaitUntil(root, "only the live match listed") { "Bayern" in visibleTexts(root) && visibleTexts(root).none { it == "Leipzig" || it == "Arsenal" } }
        clickText(root, "Live 1", exact = true)
        awaitUntil(root, "all matches listed again") { visibleTexts(root).containsAll(listOf("Live 1", "Bayern", "Leipzig", "Arsenal")) }
    }

    /**
     * On another day than today (the leftmost day tapped), the Matches tab's live button selects
     * today again (the view model's matchButtonClicked, then matchListClick).
     */
    @Test
    fun matchesTabLiveButtonReturnsToToday() {
        val activity = startMainActivity()
        val root = activity.window.decorView.rootView
        click(semanticsNodes(root) { it.config.getOrNull(SemanticsProperties.Role) == Role.Tab && "Matches" in semanticsTexts(it) }.single())
        awaitUntil(root, "the days and the served matches listed") { visibleTexts(root).containsAll(listOf("Today", "Leipzig")) }
        // The days: the clickable nodes on the row of today's; the selected one's texts are bold.
        val daysTop = clickableNodes(root, "Today").last().boundsInRoot.top
        fun days() = semanticsNodes(root) { SemanticsActions.OnClick in it.config && it.boundsInRoot.top == daysTop && semanticsTexts(it).size == 2 }
            .sortedBy { it.boundsInRoot.left }
        fun bold(node: SemanticsNode) = mutableListOf<TextLayoutResult>().also { node.config.getOrNull(SemanticsActions.GetTextLayoutResult)?.action?.invoke(it) }
            .firstOrNull()?.layoutInput?.style?.fontWeight == FontWeight.Bold
        fun selected() = days().filter { day -> day.children.any(::bold) }.map { semanticsTexts(it).first() }
        assertEquals(listOf("Today"), selected())

        val earlier = semanticsTexts(days().first()).first()
        click(days().first())
        awaitUntil(root, "$earlier selected") { selected() == listOf(earlier) }
        clickText(root, "Live", exact = true)
        awaitUntil(root, "today selected again") { selected() == listOf("Today") }
    }

    /**
     * A competition tab the remote config lists shows in the bar at its tab index; a tap opens its
     * competition's served page.
     */
    @Test
    fun remoteConfigTabShowsAndOpens() {
        val tabs = """[{"name":"Liga","type":"competition","icon":"ico-euro","allowed_country":[],"uuid":"c-bundesliga","tab_index":1}]"""
        loadKoinModules(module {
            single { RemoteConfig(MapSettingsStore(mapOf("optional_bottom_tab" to tabs)), JsonConfig(), DateParser, LogcatErrorHandler()) }
        })
        val activity = startMainActivity()
        val root = activity.window.decorView.rootView
        val host = navHost(activity)
        val bar = semanticsNodes(root) { it.config.getOrNull(SemanticsProperties.Role) == Role.Tab }
        assertEquals(listOf("My Feed", "Liga"), bar.take(2).map { semanticsTexts(it).first() })

        click(bar[1])
        awaitUntil(root, "Liga's competition page shown") {
            host.navController.currentDestination?.id == OptionalCompetitionDestination.id && "Bundesliga" in visibleTexts(root)
        }
    }

    /**
     * A web tab the remote config lists opens the web page (ComposeScreenFragment's
     * WebViewScreen), which loads the tab's link.
     */
    @Test
    fun remoteConfigWebTabShowsItsPage() {
        // The page's toolbar spins until the page has loaded (no WebView loads here): animations off.
        Settings.Global.putFloat(ApplicationProvider.getApplicationContext<Context>().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val tabs = """[{"name":"Shop","type":"web","icon":"ico-copa","allowed_country":[],"url":"https://shop.example.org/","tab_index":1}]"""
        loadKoinModules(module {
            single { RemoteConfig(MapSettingsStore(mapOf("optional_bottom_tab" to tabs)), JsonConfig(), DateParser, LogcatErrorHandler()) }
        })
        val activity = startMainActivity()
        val root = activity.window.decorView.rootView
        val host = navHost(activity)
        fun webView(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }
        val bar = semanticsNodes(root) { it.config.getOrNull(SemanticsProperties.Role) == Role.Tab }
        assertEquals("Shop", semanticsTexts(bar[1]).first())

        click(bar[1])
        awaitUntil(root, "Shop's web page shown") {
            host.navController.currentDestination?.id == OptionalDestination.id && webView(root) != null
        }
        assertTrue(host.childFragmentManager.primaryNavigationFragment is ComposeScreenFragment)
        assertEquals("https://shop.example.org/", shadowOf(webView(root)).lastLoadedUrl)
    }

    /**
     * The resume asks the Sourcepoint stand-in for its message; with no CMP server it reports consents
     * without GDPR data, and the consent manager's callbacks release the consent gate. The choice
     * reaches ConsentRepository, so the splash policy lets the restart track the app resume, and
     * Firebase Analytics' consent (ConsentUpdater): every type denied.
     */
    @Test
    @Config(shadows = [ShadowFirebaseAnalytics::class])
    fun resumeLoadsTheConsentMessageAndReleasesTheGate() {
        val gate = GlobalContext.get().get<StateHolder13>()
        assertFalse(gate.isReady)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val startup = GlobalContext.get().get<StartupController>()
        awaitUntil(controller.get().window.decorView.rootView, "startup completed") { !startup.shouldSplashBeShown() }
        assertTrue(gate.isReady)
        assertEquals(FirebaseAnalytics.ConsentType.entries.associateWith { FirebaseAnalytics.ConsentStatus.DENIED }, ShadowFirebaseAnalytics.lastConsent)
        controller.pause().stop().restart().start().resume()
        ShadowLooper.idleMainLooper()
        assertEquals(1, startup.resumeCount.value)
    }

    /** A pause of over 30 minutes: the start's session tracker wipes the stored session counts. */
    @Test
    fun startAfterALongPauseWipesTheSession() {
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("app_settings", Context.MODE_PRIVATE)
        prefs.edit()
            .putLong("SESSION_PAUSE_TIMESTAMP", System.currentTimeMillis() - 31 * 60_000L)
            .putInt("SESSION_OPEN_COUNT", 4)
            .putInt("MATCH_PAGE", 2)
            .commit()
        startMainActivity()
        assertFalse(prefs.contains("SESSION_OPEN_COUNT"))
        assertFalse(prefs.contains("SESSION_PAUSE_TIMESTAMP"))
        assertFalse(prefs.contains("MATCH_PAGE"))
    }

    /** Stopping the activity stores the pause time that the next start's session tracker measures. */
    @Test
    fun stopRecordsTheSessionPause() {
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("app_settings", Context.MODE_PRIVATE)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        assertFalse(prefs.contains("SESSION_PAUSE_TIMESTAMP"))
        val before = System.currentTimeMillis()
        controller.pause().stop()
        assertTrue(prefs.getLong("SESSION_PAUSE_TIMESTAMP", 0L) >= before)
    }
}
