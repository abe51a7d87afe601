package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.nornera.android.LocalGraphQLServerRule
import com.nornera.android.SportfeedsServerRule
import com.nornera.android.awaitText
import com.nornera.android.awaitUntil
import com.nornera.android.semanticsTexts
import com.nornera.android.click
import com.nornera.android.clickableNodes
import com.nornera.android.clickText
import com.nornera.android.navHost
import com.nornera.android.semanticsNodes
import com.nornera.android.shownView
import com.nornera.android.startMainActivity
import com.nornera.android.strokesAcross
import com.nornera.android.visibleTexts
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.get
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import com.amazon.device.ads.DTBAdRequest
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

/**
 * The Search (and its Search top page from MainActivity's navigation), Competitions, Following, Profile and Authentication destinations, each fragment
 * hosted in a plain activity with the app's Koin (MainApplication), data from the stand-in servers;
 * a tapped competition's page (its star follows it, tracked as a follow) and a team's page in MainActivity's navigation.
 * Compose's UI dispatcher is made once per Robolectric sandbox and runs no effects after its first
 * test, so each test names an instrumented package of its own (none exists by that name): that
 * gives it a sandbox of its own.
 */
@RunWith(RobolectricTestRunner::class)
@OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
class BrowseDestinationsTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val sportfeeds = SportfeedsServerRule()

        @get:ClassRule
        @JvmStatic
        val graphql = LocalGraphQLServerRule()
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    @Config(instrumentedPackages = ["browse.search"])
    fun searchForATermShowsTheServedResults() {
        val root = host(SearchFragment())
        awaitText(root, "Borussia Dortmund")
        setText(root, "bayern")
        awaitText(root, "Bayern München II", absent = "Borussia Dortmund")
        assertTrue("Bayernliga Süd" in visibleTexts(root))
    }

    /** A search that the next query cancels (SearchInitializeCoroutine's collectLatest) leaves the page loading, not failed. */
    @Test
    @Config(instrumentedPackages = ["browse.searchcancel"])
    fun aCancelledSearchLeavesThePageLoading() {
        val search = org.koin.core.context.GlobalContext.get().get<SearchUseCase>()
        kotlinx.coroutines.runBlocking {
            launch { cancel(); search.search("bayern") }.join()
            assertEquals(SearchLoadState.Loading, search.state.first())
        }
    }

    /** The competitions header's "See more" held down opens Search top (SearchBundleScreen) with the competitions alone. */
    @Test
    @Config(instrumentedPackages = ["browse.searchtop"])
    fun searchTopShowsTheServedItemsOfTheChosenKind() {
        val activity = startMainActivity()
        val nav = navHost(activity).navController
        nav.navigate(SearchDestination.id)
        val root = activity.window.decorView.rootView
        awaitText(root, "Borussia Dortmund")
        val seeMore = semanticsNodes(root) { SemanticsActions.OnLongClick in it.config && semanticsTexts(it) == listOf("See more") }
        seeMore[1].config[SemanticsActions.OnLongClick].action!!.invoke()
        awaitUntil(root, "search top") { nav.currentDestination?.id == SearchTopDestination.id }
        awaitText(root, "Bayernliga Süd", absent = "Borussia Dortmund")
        assertTrue("Bundesliga" in visibleTexts(root))
    }

    /** The competitions header's "See more" tapped opens Search top with that section's full list: the competitions alone. */
    @Test
    @Config(instrumentedPackages = ["browse.seemore"])
    fun seeMoreOpensTheSectionsFullList() {
        val activity = startMainActivity()
        val nav = navHost(activity).navController
        nav.navigate(SearchDestination.id)
        val root = activity.window.decorView.rootView
        awaitText(root, "Borussia Dortmund")
        click(clickableNodes(root, "See more", exact = true)[1])
        awaitUntil(root, "search top") { nav.currentDestination?.id == SearchTopDestination.id }
        awaitText(root, "Bayernliga Süd", absent = "Borussia Dortmund")
    }

    @Test
    @Config(instrumentedPackages = ["browse.competitions"])
    fun competitionsListShowsTheServedCompetitionsAndFilters() {
        val root = host(CompetitionsFragment())
        awaitText(root, "Premier League")
        assertTrue("Bundesliga" in visibleTexts(root) && "LaLiga" in visibleTexts(root))
        setText(root, "liga")
        awaitText(root, "LaLiga", absent = "Premier League")
    }

    @Test
    @Config(instrumentedPackages = ["browse.competition"])
    fun tappingACompetitionOpensItsServedPageWhoseStarFollowsItAndBellStoresItsLevels() {
        val activity = startMainActivity()
        val nav = navHost(activity).navController
        nav.navigate(CompetitionsGraph.id)
        val root = activity.window.decorView.rootView
        awaitText(root, "Bundesliga")
        clickText(root, "Bundesliga")
        // The view model's tabs on the served page: Summary (the headlines, the teams), News, Matches (the summary
        // matches), Teams.
        awaitText(root, "Dortmund", absent = "Premier League")
        assertTrue(visibleTexts(root).contains("Bayern take the Klassiker 2-1"))
        assertTrue(nav.currentDestination?.id == NewCompetitionDestination.id)
        click(semanticsNodes(root) { SemanticsActions.OnClick in it.config && semanticsTexts(it) == listOf("Matches") }.last())
        awaitText(root, "2 : 1")
        // The shown tab is logged as its screen with the competition.
        awaitUntil(root, "tab logged") {
            ShadowLog.getLogsForTag("AnalyticsTracker").any { it.msg.startsWith("Screen: competition_matches") && "competition_id=c-bundesliga" in it.msg }
        }
        assertTrue(visibleTexts(root).containsAll(listOf("Bundesliga", "Bayern", "Dortmund")))
        click(semanticsNodes(root) { it.config.getOrElse(SemanticsProperties.TestTag) { "" } == "FAVORITE_ICON" }.single())
        // The view model follows on its io dispatcher.
        awaitUntil(root, "follow logged") {
            ShadowLog.getLogsForTag("AnalyticsTracker").map { it.msg }.filter { it.startsWith("Event: follow") }
                .any { "entity_name=Bundesliga" in it && "follow_location=competition_header" in it }
        }
        assertTrue(CompetitionUuid("c-bundesliga") in activity.get<FollowManager>().followed.value)
        // The followed competition's bell opens its switches; "All notifications" turns them off, stored for the TCP page.
        awaitUntil(root, "bell") { semanticsNodes(root) { it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } == listOf("Notifications") }.isNotEmpty() }
        click(semanticsNodes(root) { it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } == listOf("Notifications") }.single())
        awaitText(root, "Competition notifications")
        click(semanticsNodes(root) { SemanticsProperties.ToggleableState in it.config }.first())
        awaitUntil(root, "levels off") { activity.get<MatchesRepository>().tcpLevels(LevelType.Competition, "c-bundesliga").values.none { it } }
    }

    /**
     * The competition page's other served sections, each on its tab of the view model: the Summary's video headlines,
     * the Standings table (a line a team), the team and player stats and the top players (a list's label, then its rows).
     */
    @Test
    @Config(instrumentedPackages = ["browse.competitiontabs"])
    fun competitionPageTabsShowTheServedStandingsStatsAndTopPlayers() {
        val activity = startMainActivity()
        val host = navHost(activity)
        host.navController.navigate(NewCompetitionDestination.id, bundleOf("competitionUuid" to "c-bundesliga"))
        val root = activity.window.decorView.rootView
        awaitText(root, "Highlights: Bayern 2-1 Dortmund")
        clickText(shownView(host), "Standings", exact = true)
        awaitText(root, "1. Bayern  15 12 2 1 31 38")
        assertTrue("2. Dortmund  15 9 3 3 12 30" in visibleTexts(root))
        clickText(shownView(host), "Stats", exact = true)
        awaitText(root, "Dortmund 17")
        assertTrue(visibleTexts(root).containsAll(listOf("Goals", "Bayern 44", "Goals conceded")))
        clickText(shownView(host), "Players", exact = true)
        awaitText(root, "Harry Kane (Bayern) 19")
        assertTrue(visibleTexts(root).containsAll(listOf("Assists", "Julian Brandt (Dortmund) 7")))
        clickText(shownView(host), "Top players", exact = true)
        awaitText(root, "Serhou Guirassy 11")
    }

    /** The team destination with the arguments TeamPageNavigator builds shows the served team's name and summary match. */
    @Test
    @Config(instrumentedPackages = ["browse.team"])
    fun teamDestinationShowsTheServedTeamPage() {
        val activity = startMainActivity()
        val args = bundleOf("isOverlayScreen" to false, "teamUuid" to "t-bayern", "teamHeader" to null, "teamLinkingTab" to null)
        navHost(activity).navController.navigate(NewTeamDestination.id, args)
        val root = activity.window.decorView.rootView
        awaitText(root, "FC Bayern München")
        assertTrue(visibleTexts(root).containsAll(listOf("Bayern", "2 : 1", "Dortmund")))
    }

    /**
     * The team page draws CommonTeamPageViewModel's tabs from the served page; Matches lists the served matches instead of the
     * summary's; Videos (shown as the page serves a videos archive) fetches the archive's first page and lists its headlines,
     * and its last headline shown asks for the next page, whose headline follows.
     */
    @Test
    @Config(instrumentedPackages = ["browse.teamtabs"])
    fun teamPageTabsShowTheServedSections() {
        val activity = startMainActivity()
        val host = navHost(activity)
        host.navController.navigate(NewTeamDestination.id, bundleOf("teamUuid" to "t-bayern"))
        val root = activity.window.decorView.rootView
        awaitText(root, "2 : 1")
        assertTrue(visibleTexts(shownView(host)).containsAll(listOf("Summary", "News", "Matches", "Standings")))
        clickText(shownView(host), "Matches")
        awaitText(root, "Leipzig", absent = "2 : 1")
        clickText(shownView(host), "Videos")
        awaitText(root, "Press conference: the coach on the title race", absent = "Leipzig")
        awaitText(root, "Highlights: Bayern's five best goals of the month")
    }

    /** The team page's News tab lists the served latest news, its Standings tab the served table (the competition page's lines). */
    @Test
    @Config(instrumentedPackages = ["browse.teamnews"])
    fun teamPageNewsAndStandingsShowTheServedSections() {
        val activity = startMainActivity()
        val host = navHost(activity)
        host.navController.navigate(NewTeamDestination.id, bundleOf("teamUuid" to "t-bayern"))
        val root = activity.window.decorView.rootView
        awaitText(root, "2 : 1")
        clickText(shownView(host), "News", exact = true)
        awaitText(root, "Bayern extend their lead at the top", absent = "2 : 1")
        clickText(shownView(host), "Standings", exact = true)
        awaitText(root, "1. Bayern  15 12 2 1 31 38", absent = "Bayern extend their lead at the top")
        assertTrue("2. Dortmund  15 9 3 3 12 30" in visibleTexts(root))
    }

    /** At mdpi the team page's follow star is drawn at its art's own size (48 x 24 px), so its word's letters stand apart. */
    @Test
    @Config(instrumentedPackages = ["browse.teamstar"], qualifiers = "mdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun teamPageFollowStarShowsItsWordAtMdpi() {
        val activity = startMainActivity()
        navHost(activity).navController.navigate(NewTeamDestination.id, bundleOf("teamUuid" to "t-bayern"))
        val root = activity.window.decorView.rootView
        awaitText(root, "2 : 1")
        val star = semanticsNodes(root) { it.config.getOrElse(SemanticsProperties.TestTag) { "" } == "FAVORITE_ICON" }.single()
        assertTrue(star.size.toString(), star.size.width >= 48 && star.size.height >= 24)
        assertTrue(strokesAcross(root, star) >= 8)
    }

    /**
     * The News tab of a team page starts with its top banner slot: the ad view factory asks the Amazon stand-in for a bid
     * on the slot the remote config names (no fill), then hands GMA's loader the request for the banner's ad unit, whose
     * answer (no Play services here: failed) comes back through the factory's listener.
     */
    @Test
    @Config(instrumentedPackages = ["browse.teamad"])
    fun teamPageBannerSlotRequestsItsAd() {
        loadKoinModules(module {
            single { RemoteConfig(MapSettingsStore(mapOf("ad_unit_team_page_top_banner" to "/1234/team_top", "slot_uuid_team_page_top_banner" to "team-top-slot")), JsonConfig(), DateParser, LogcatErrorHandler()) }
        })
        val bids = DTBAdRequest.requestCount
        val activity = startMainActivity()
        val host = navHost(activity)
        host.navController.navigate(NewTeamDestination.id, bundleOf("teamUuid" to "t-bayern"))
        val root = activity.window.decorView.rootView
        awaitText(root, "2 : 1")
        // GMA's initialization needs Play services, which the lite SDK lacks here: its listener's mark is set as it would set it.
        activity.get<GoogleAdsInitializer>().isInitialized().value = true
        clickText(shownView(host), "News")
        fun adViews(v: View): List<DefaultAdViewFactory.PreloadableAdView> = when (v) {
            is DefaultAdViewFactory.PreloadableAdView -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { adViews(v.getChildAt(it)) }
            else -> emptyList()
        }
        awaitUntil(root, "the banner's request answered") {
            ShadowLog.getLogsForTag("EventReporter").any { it.msg == "AdFailedToLoad /1234/team_top" }
        }
        val banner = adViews(root).single()
        assertEquals("/1234/team_top", banner.adUnit)
        assertTrue(banner.pendingRequest != null)
        assertEquals(bids + 1, DTBAdRequest.requestCount)
    }

    private fun host(fragment: Fragment): View {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity.window.decorView.rootView
    }

    /** Types into the screen's text field through its semantics (as the keyboard would). */
    private fun setText(root: View, text: String) {
        fun find(node: SemanticsNode): SemanticsNode? =
            if (SemanticsActions.SetText in node.config) node else node.children.firstNotNullOfOrNull(::find)
        fun walk(v: View): SemanticsNode? = when {
            v is ViewRootForTest -> find(v.semanticsOwner.unmergedRootSemanticsNode)
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { walk(v.getChildAt(it)) }
            else -> null
        }
        walk(root)!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }
}
