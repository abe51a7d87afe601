package unnamed

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.nornera.android.LocalGraphQLServerRule
import com.nornera.android.awaitText
import com.nornera.android.awaitUntil
import com.nornera.android.click
import com.nornera.android.clickText
import com.nornera.android.clickableNodes
import com.nornera.android.navHost
import com.nornera.android.semanticsNodes
import com.nornera.android.shownView
import com.nornera.android.startMainActivity
import com.nornera.android.visibleTexts
import java.nio.file.Files
import java.nio.file.Path
import java.time.Instant
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import local.graphql.LocalGraphQLServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
class MatchDeepLinkTest {
    companion object {
        /** The bundled data, copied so that a test can change what the server answers. */
        private val data: Path = Files.createTempDirectory("graphql-data").also { copy ->
            val bundled = LocalGraphQLServer.bundledData()
            Files.walk(bundled).use { paths ->
                paths.forEach { p -> copy.resolve(bundled.relativize(p).toString()).let { if (Files.isDirectory(p)) Files.createDirectories(it) else Files.copy(p, it) } }
            }
        }

        @get:ClassRule
        @JvmStatic
        val server = LocalGraphQLServerRule(data)

        /** The copy goes once the class's tests are done. */
        @AfterClass
        @JvmStatic
        fun removeCopy() {
            data.toFile().deleteRecursively()
        }
    }

    /** A second of main-looper time first, so that no frame of the page's tabs is left pending for the next test. */
    @After
    fun tearDown() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        stopKoin()
    }

    /** The served match with its score and the page's tabs (GetMatchPage comes after the partial page). */
    private fun servedPage(root: android.view.View) = visibleTexts(root).containsAll(listOf("2 - 1", "Stats"))

    /** A match link opens the match destination, which shows the served match's teams, score and status. */
    @Test
    fun matchLinkShowsTheServedMatch() {
        val activity = startMainActivity()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("nornera://match?uuid=m-301"))
        ReflectionHelpers.callInstanceMethod<Unit>(activity, "onNewIntent", ClassParameter.from(Intent::class.java, link))
        val root = activity.window.decorView.rootView
        awaitUntil(root, "match score") { servedPage(root) }
        val texts = visibleTexts(root)
        assertTrue(texts.toString(), texts.containsAll(listOf("Bayern", "Dortmund", "Live", "Bundesliga")))
    }

    /**
     * The served page (GetMatchPage) gives the match its tabs: Stats for the served stats, Comments for the served
     * thread, whose comments button opens that thread.
     */
    @Test
    fun theServedPageGivesTheMatchItsTabs() {
        val activity = startMainActivity()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("nornera://match?uuid=m-301"))
        ReflectionHelpers.callInstanceMethod<Unit>(activity, "onNewIntent", ClassParameter.from(Intent::class.java, link))
        val root = activity.window.decorView.rootView
        awaitUntil(root, "tabs") { visibleTexts(root).containsAll(listOf("Stats", "Comments")) }
        fun described(node: SemanticsNode): Boolean =
            node.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Comments") || node.children.any(::described)
        semanticsNodes(root) { SemanticsActions.OnClick in it.config && described(it) }.single().config[SemanticsActions.OnClick].action!!.invoke()
        val host = navHost(activity)
        awaitUntil(root, "comments") { host.navController.currentBackStackEntry?.arguments?.getString("comments_thread_id") == "thread-m-301" }
    }

    /** The Stats tab draws each served stat: its name and both teams' values (possession 58 to 42). */
    @Test
    fun theStatsTabShowsTheServedStats() {
        val activity = startMainActivity()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("nornera://match?uuid=m-301"))
        ReflectionHelpers.callInstanceMethod<Unit>(activity, "onNewIntent", ClassParameter.from(Intent::class.java, link))
        val root = activity.window.decorView.rootView
        awaitUntil(root, "tabs") { servedPage(root) }
        clickText(root, "Stats", exact = true)
        awaitUntil(root, "stats rows") { visibleTexts(root).containsAll(listOf("Possession", "58", "42", "Shot total", "14", "9")) }
    }

    /** The KeyEvents tab, the page's first, draws the served events: a goal with its minute, scorer, assist and the score after it. */
    @Test
    fun theKeyEventsTabShowsTheServedGoal() {
        val activity = startMainActivity()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("nornera://match?uuid=m-301"))
        ReflectionHelpers.callInstanceMethod<Unit>(activity, "onNewIntent", ClassParameter.from(Intent::class.java, link))
        val root = activity.window.decorView.rootView
        awaitUntil(root, "goal row") { visibleTexts(root).containsAll(listOf("KeyEvents", "12'", "Jamal Musiala", "Joshua Kimmich", "Goal (1 - 0)")) }
    }

    /** The Commentary tab draws the served commentary: a line's minute and text, a line's event as its key event row. */
    @Test
    fun theCommentaryTabShowsTheServedLines() {
        val activity = startMainActivity()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("nornera://match?uuid=m-301"))
        ReflectionHelpers.callInstanceMethod<Unit>(activity, "onNewIntent", ClassParameter.from(Intent::class.java, link))
        val root = activity.window.decorView.rootView
        awaitUntil(root, "tabs") { servedPage(root) }
        clickText(root, "Commentary", exact = true)
        awaitUntil(root, "commentary lines") {
            visibleTexts(root).containsAll(listOf("67'", "Dortmund press high after the break.", "60'", "Substitution", "1'", "Kick-off in Munich."))
        }
    }

    /** The Standings tab draws the served table: a row a team with its position, games and points. */
    @Test
    fun theStandingsTabShowsTheServedTable() {
        val activity = startMainActivity()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("nornera://match?uuid=m-301"))
        ReflectionHelpers.callInstanceMethod<Unit>(activity, "onNewIntent", ClassParameter.from(Intent::class.java, link))
        val root = activity.window.decorView.rootView
        awaitUntil(root, "tabs") { servedPage(root) }
        clickText(root, "Standings", exact = true)
        awaitUntil(root, "table rows") { visibleTexts(root).containsAll(listOf("Leipzig", "30", "Dortmund", "28", "35")) }
    }

    /** The Lineups tab draws each team's served lineup: a row a player, with shirt number and rating. */
    @Test
    fun theLineupsTabShowsTheServedPlayers() {
        val activity = startMainActivity()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("nornera://match?uuid=m-301"))
        ReflectionHelpers.callInstanceMethod<Unit>(activity, "onNewIntent", ClassParameter.from(Intent::class.java, link))
        val root = activity.window.decorView.rootView
        awaitUntil(root, "tabs") { servedPage(root) }
        clickText(root, "Lineups", exact = true)
        awaitUntil(root, "lineup rows") { visibleTexts(root).containsAll(listOf("Lineups", "Manuel Neuer", "1", "7.1", "Jamal Musiala", "42", "8.4")) }
    }

    /** A team tapped in the match page's header opens that team's page. */
    @Test
    fun aTappedTeamOpensItsTeamPage() {
        val activity = startMainActivity()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("nornera://match?uuid=m-301"))
        ReflectionHelpers.callInstanceMethod<Unit>(activity, "onNewIntent", ClassParameter.from(Intent::class.java, link))
        val root = activity.window.decorView.rootView
        awaitUntil(root, "match score") { servedPage(root) }
        click(clickableNodes(root, "Bayern", exact = true).single())
        val host = navHost(activity)
        awaitUntil(root, "team page") { host.navController.currentDestination?.id == NewTeamDestination.id && host.navController.currentBackStackEntry?.arguments?.getString("teamUuid") == "t-bayern" }
    }

    /** A live match's page refreshes itself: a score the server changes shows after the live interval (20 s). */
    @Test
    fun aLiveMatchPageRefreshesItsScore() {
        val match = data.resolve("GetMatchPage/m-301.json")
        val served = Files.readString(match)
        try {
            val activity = startMainActivity()
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("nornera://match?uuid=m-301"))
            ReflectionHelpers.callInstanceMethod<Unit>(activity, "onNewIntent", ClassParameter.from(Intent::class.java, link))
            val root = activity.window.decorView.rootView
            awaitUntil(root, "match score") { servedPage(root) }
            Files.writeString(match, served.replace("\"totalScore\": { \"teamA\": 2", "\"totalScore\": { \"teamA\": 3"))
            // Each check lets a second of main-looper time pass, so the refresh comes after about 20 checks.
            awaitUntil(root, "refreshed score") { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); "3 - 1" in visibleTexts(root) }
        } finally {
            Files.writeString(match, served)
        }
    }

    /**
     * The match page's star follows the shown match, which the Matches notifications page then lists with its teams;
     * the page's bell opens the match's levels, where "All notifications" (all on) turns them all off, which that page
     * counts; a second tap on the star unfollows it.
     */
    @Test
    fun followingOnTheMatchPageListsTheMatchOnTheMatchesNotificationsPage() {
        val matches = listOf(data.resolve("GetPartialMatchPage/m-301.json"), data.resolve("GetMatchPage/m-301.json"))
        val served = matches.map(Files::readString)
        try {
            // Started now: the Matches notifications page lists a match until 24 h after its start.
            matches.zip(served).forEach { (match, text) -> Files.writeString(match, text.replace("2026-12-16T19:30:00Z", Instant.now().toString())) }
            val activity = startMainActivity()
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("nornera://match?uuid=m-301"))
            ReflectionHelpers.callInstanceMethod<Unit>(activity, "onNewIntent", ClassParameter.from(Intent::class.java, link))
            val root = activity.window.decorView.rootView
            fun described(node: SemanticsNode, text: String): Boolean =
                node.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(text) || node.children.any { described(it, text) }
            fun star(text: String) = semanticsNodes(root) { SemanticsActions.OnClick in it.config && described(it, text) }
            awaitUntil(root, "follow star") { star("Follow").isNotEmpty() }
            click(star("Follow").single())
            awaitUntil(root, "followed") { star("Following").isNotEmpty() }
            awaitUntil(root, "bell") { star("Notifications").isNotEmpty() }
            click(star("Notifications").single())
            awaitUntil(root, "sheet shown") { semanticsNodes(root) { SemanticsActions.Dismiss in it.config }.isNotEmpty() }
            // The sheet's first switch is "All notifications".
            click(semanticsNodes(root) { SemanticsProperties.ToggleableState in it.config }[0])
            val host = navHost(activity)
            host.navController.navigate(MatchesNotificationsDestination.id)
            awaitText(root, "(0/9)")
            assertTrue(visibleTexts(shownView(host)).containsAll(listOf("Bayern", "Dortmund")))
            host.navController.popBackStack()
            awaitUntil(root, "match page again") { star("Following").isNotEmpty() }
            click(star("Following").single())
            awaitUntil(root, "unfollowed") { star("Follow").isNotEmpty() }
            assertEquals(emptyList<FollowedMatchUuid>(), runBlocking { GlobalContext.get().get<MatchesRepository>().followedItems().first() })
        } finally {
            matches.zip(served).forEach { (match, text) -> Files.writeString(match, text) }
        }
    }

    /** A match the server doesn't hold shows no match, only the page's back arrow, which returns to the start page; a served match opens after it. */
    @Test
    fun anUnservedMatchShowsOnlyTheBackArrowWhichGoesBack() {
        val activity = startMainActivity()
        val host = navHost(activity)
        val start = host.navController.currentDestination?.id
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("nornera://match?uuid=m-999"))
        ReflectionHelpers.callInstanceMethod<Unit>(activity, "onNewIntent", ClassParameter.from(Intent::class.java, link))
        val root = activity.window.decorView.rootView
        fun back() = semanticsNodes(root) { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Back") }
        awaitUntil(root, "back arrow") { host.navController.currentDestination?.id == NewMatchDestination.id && back().isNotEmpty() }
        assertTrue(visibleTexts(shownView(host)).toString(), visibleTexts(shownView(host)).isEmpty())
        click(back().single())
        awaitUntil(root, "start page again") { host.navController.currentDestination?.id == start }
        ReflectionHelpers.callInstanceMethod<Unit>(activity, "onNewIntent", ClassParameter.from(Intent::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("nornera://match?uuid=m-301"))))
        awaitUntil(root, "match score") { servedPage(root) }
    }
}
