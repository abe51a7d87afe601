package unnamed

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import com.nornera.android.LocalGraphQLServerRule
import com.nornera.android.SportfeedsServerRule
import com.nornera.android.awaitText
import com.nornera.android.awaitUntil
import com.nornera.android.clickableNodes
import com.nornera.android.semanticsTexts
import com.nornera.android.shownView
import com.nornera.android.click
import com.nornera.android.clickText
import com.nornera.android.semanticsNodes
import com.nornera.android.navHost
import com.nornera.android.startMainActivity
import com.nornera.android.visibleTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import org.koin.android.ext.android.get
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PlayerDestinationTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalGraphQLServerRule()

        // The Competitions tab's list, on the way to the player's row.
        @get:ClassRule
        @JvmStatic
        val sportfeeds = SportfeedsServerRule()
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * From the start by taps (the Competitions tab, Bundesliga, its Players tab, the served player's row), the player
     * destination, PlayerPageFragment with the row's player as its "playerUuid" argument, shows the served player's
     * name and team in its header and the bio on its Stats tab (PlayerBioSection: each value over its label) and
     * PlayerStatsMapper's table for the active season in PlayerStatRow rows (label, then value; "-" for a stat not served);
     * its star follows the player, tracked as a follow.
     */
    @Test
    fun playerDestinationShowsTheServedPlayerWhoseStarFollowsIt() {
        val activity = startMainActivity()
        openPlayerByTaps(activity)
        val root = activity.window.decorView.rootView
        awaitUntil(root, "player name") { "Lena Hartmann" in visibleTexts(root) }
        val texts = visibleTexts(root)
        assertTrue(texts.toString(), texts.containsAll(listOf("Bayern", "Midfielder", "Position", "Germany", "Nationality", "8", "Shirt number", "27", "Age")))
        click(semanticsNodes(root) { it.config.getOrElse(SemanticsProperties.TestTag) { "" } == "FAVORITE_ICON" }.single())
        awaitUntil(root, "player followed") { PlayerUuid("p-401") in activity.get<FollowManager>().followed.value }
        val follows = ShadowLog.getLogsForTag("AnalyticsTracker").map { it.msg }.filter { it.startsWith("Event: follow") }
        assertTrue(follows.toString(), follows.any { "entity_name=Lena Hartmann" in it && "follow_location=player_header" in it })
        val scrollBy = semanticsNodes(root) { SemanticsProperties.VerticalScrollAxisRange in it.config }.first().config[SemanticsActions.ScrollBy].action!!
        val seen = mutableSetOf<String>()
        awaitUntil(root, "stats table") {
            seen += visibleTexts(root)
            seen.containsAll(listOf("2026/2027", "Appearances", "14", "Starting eleven", "12", "Goals", "5", "Minutes per goal", "217.6", "Assists", "7", "-"))
                .also { if (!it) scrollBy(0f, 300f) }
        }
    }

    /** The Stats tab's season filter (PlayerStatsMapper's Lineup): choosing a season shows that season's table. */
    @Test
    fun seasonFilterShowsTheChosenSeasonsStats() {
        val activity = startMainActivity()
        openPlayerByTaps(activity)
        val root = activity.window.decorView.rootView
        awaitUntil(root, "season filter") { "2025/2026" in visibleTexts(root) }
        clickText(root, "2025/2026", exact = true)
        val scrollBy = semanticsNodes(root) { SemanticsProperties.VerticalScrollAxisRange in it.config }.first().config[SemanticsActions.ScrollBy].action!!
        val seen = mutableSetOf<String>()
        awaitUntil(root, "chosen season's table") {
            seen += visibleTexts(root)
            seen.containsAll(listOf("Appearances", "31", "Goals", "9", "Assists", "11")).also { if (!it) scrollBy(0f, 300f) }
        }
    }

    /**
     * From the start by taps (the Matches tab, Bayern's match, Bayern in its header), the team page's Top players tab lists
     * the served lists and its Squad tab the served players by position; a tapped squad row opens that player's page. Its own
     * sandbox (an instrumented package named for it alone): after this route, the next test of a shared sandbox drew nothing.
     */
    @Test
    @Config(instrumentedPackages = ["player.team"])
    fun aTeamPagesSquadRowOpensThePlayerPage() {
        val activity = startMainActivity()
        val root = activity.window.decorView.rootView
        val host = navHost(activity)
        openTeamPageByTaps(activity)
        clickText(shownView(host), "Top players", exact = true)
        awaitText(root, "Harry Kane 19")
        assertTrue(visibleTexts(root).containsAll(listOf("goals", "Lena Hartmann 5", "assists", "Lena Hartmann 7")))
        clickText(shownView(host), "Squad", exact = true)
        awaitText(root, "Manuel Neuer", absent = "Harry Kane 19")
        assertTrue(visibleTexts(root).containsAll(listOf("GoalKeeper", "Midfielder", "Lena Hartmann", "Harry Kane")))
        clickText(root, "Lena Hartmann", exact = true)
        awaitUntil(root, "player page") { host.navController.currentDestination?.id == NewPlayerDestination.id && "Nationality" in visibleTexts(root) }
        assertEquals("p-401", host.navController.currentBackStackEntry?.arguments?.getString("playerUuid"))
    }

    /**
     * From the start by taps, the team page's Summary (its first tab) leads with the served big match: its round's name over
     * its row (Leipzig - Bayern). Its own sandbox, as the squad row's test above.
     */
    @Test
    @Config(instrumentedPackages = ["team.bigmatch"])
    fun aTeamPagesSummaryShowsTheServedBigMatch() {
        val activity = startMainActivity()
        val root = activity.window.decorView.rootView
        openTeamPageByTaps(activity)
        awaitText(root, "Matchday 16")
        assertTrue(visibleTexts(root).containsAll(listOf("Leipzig", "Bayern")))
    }

    /** The bottom bar's Matches tab, Bayern's match, then Bayern in the match page's header: the team page with its tabs. */
    private fun openTeamPageByTaps(activity: FragmentActivity) {
        val root = activity.window.decorView.rootView
        val host = navHost(activity)
        click(semanticsNodes(root) { it.config.getOrNull(SemanticsProperties.Role) == Role.Tab && "Matches" in semanticsTexts(it) }.single())
        awaitText(root, "Bayern")
        clickText(root, "Bayern")
        awaitUntil(root, "match page") { host.navController.currentDestination?.id == NewMatchDestination.id && clickableNodes(root, "Bayern", exact = true).size == 1 }
        click(clickableNodes(root, "Bayern", exact = true).single())
        awaitUntil(root, "Top players tab") { clickableNodes(shownView(host), "Top players", exact = true).isNotEmpty() }
    }

    /** The bottom bar's Competitions tab, Bundesliga, its Players tab, then the served player's row: the player page of p-401. */
    private fun openPlayerByTaps(activity: FragmentActivity) {
        val root = activity.window.decorView.rootView
        val host = navHost(activity)
        fun tab() = semanticsNodes(root) { it.config.getOrNull(SemanticsProperties.Role) == Role.Tab && "Competitions" in semanticsTexts(it) }
        awaitUntil(root, "Competitions tab") { tab().isNotEmpty() }
        click(tab().single())
        awaitText(root, "Bundesliga")
        clickText(root, "Bundesliga")
        awaitUntil(root, "Players tab") { clickableNodes(shownView(host), "Players", exact = true).isNotEmpty() }
        clickText(shownView(host), "Players", exact = true)
        awaitText(root, "Lena Hartmann (Bayern) 5")
        clickText(root, "Lena Hartmann (Bayern) 5", exact = true)
        awaitUntil(root, "player page") { host.navController.currentDestination?.id == NewPlayerDestination.id }
        assertEquals("p-401", host.navController.currentBackStackEntry?.arguments?.getString("playerUuid"))
    }
}
