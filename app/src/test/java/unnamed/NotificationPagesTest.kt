package unnamed

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.nornera.android.LocalGraphQLServerRule
import com.nornera.android.SportfeedsServerRule
import com.nornera.android.awaitText
import com.nornera.android.awaitUntil
import com.nornera.android.click
import com.nornera.android.clickText
import com.nornera.android.navHost
import com.nornera.android.semanticsNodes
import com.nornera.android.shownView
import com.nornera.android.startMainActivity
import com.nornera.mobile.kmm.core.common.model.team.TeamUuid
import java.time.Duration
import java.time.Instant
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The notification settings pages MainActivity registers, opened at their destinations. */
@RunWith(RobolectricTestRunner::class)
class NotificationPagesTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalGraphQLServerRule()
        @get:ClassRule
        @JvmStatic
        val sportfeeds = SportfeedsServerRule()
    }

    @After
    fun tearDown() {
        // Lets the page's animations end: a frame still asked for would stay pending in Compose's frame
        // dispatch, which outlives the test, and the next test's page would not recompose.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        stopKoin()
    }

    @Test
    fun matchesPageListsAFollowedMatchAndKeepsALevelSwitchedOffInItsSheet() {
        val activity = startMainActivity()
        val repository = GlobalContext.get().get<MatchesRepository>()
        runBlocking { repository.matchesFlow().first() }
        // A followed match tomorrow, as following it stores it (its notification row takes the defaults: all on).
        SQLiteDatabase.openDatabase(activity.getDatabasePath(MatchesRepository.NAME).path, null, SQLiteDatabase.OPEN_READWRITE).use { db ->
            db.insert("FollowedMatchEntity", null, ContentValues().apply {
                put("uuid", "m1"); put("startDateIso", Instant.now().plus(Duration.ofDays(1)).toString())
                put("teamAUuid", "t1"); put("teamAName", "Rovers"); put("teamBUuid", "t2"); put("teamBName", "United")
            })
            db.insert("MatchNotificationEntity", null, ContentValues().apply { put("favoriteUuid", "m1") })
        }
        val root = activity.window.decorView.rootView
        val host = navHost(activity)
        host.navController.navigate(MatchesNotificationsDestination.id)
        awaitText(root, "(9/9)")
        clickText(shownView(host), "Rovers")
        awaitText(root, "Match notifications")
        // Shown, the sheet puts a close button in the title bar.
        fun closeIcon(node: SemanticsNode): Boolean =
            node.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Close") || node.children.any(::closeIcon)
        fun close() = semanticsNodes(root) { SemanticsActions.OnClick in it.config && closeIcon(it) }
        awaitUntil(root, "sheet shown") { close().isNotEmpty() }
        // The sheet's first switch is "All notifications", then one per level.
        fun switches() = semanticsNodes(root) { SemanticsProperties.ToggleableState in it.config }
        click(switches()[1 + CompetitionLevel.Goals.ordinal])
        // Closing the sheet stores the match's levels.
        click(close().single())
        awaitText(root, "(8/9)")
        val stored = runBlocking { repository.matchesFlow().first() }.single()
        assertEquals(false, stored.levels[CompetitionLevel.Goals])
        assertEquals(true, stored.levels[CompetitionLevel.News])
        // With a level off, "All notifications" turns every level back on.
        clickText(shownView(host), "Rovers")
        awaitUntil(root, "sheet shown") { close().isNotEmpty() }
        click(switches()[0])
        click(close().single())
        awaitText(root, "(9/9)")
    }

    @Test
    fun notificationsPageCountsAFollowedCompetitionAndItsRowOpensTheCompetitionsPage() {
        val activity = startMainActivity()
        GlobalContext.get().get<FollowManager>().toggle(CompetitionUuid("c-bundesliga"))
        val root = activity.window.decorView.rootView
        val host = navHost(activity)
        host.navController.navigate(NotificationsDestination.id)
        awaitText(root, "1 favourited, 1 with notifications")
        clickText(shownView(host), "Competitions")
        // The TCP page lists the followed competitions (levelType=Competition), not the teams.
        awaitText(root, "Bundesliga")
        assertEquals(TcpNotificationsDestination.id, host.navController.currentDestination?.id)
    }

    @Test
    fun tcpPageListsAFollowedTeamAndKeepsALevelSwitchedOffInItsSheet() {
        val activity = startMainActivity()
        GlobalContext.get().get<FollowManager>().toggle(TeamUuid("t-bayern"))
        val root = activity.window.decorView.rootView
        val host = navHost(activity)
        host.navController.navigate(TcpNotificationsDestination.id)
        awaitText(root, "(9/9)")
        clickText(shownView(host), "Bayern")
        fun closeIcon(node: SemanticsNode): Boolean =
            node.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Close") || node.children.any(::closeIcon)
        fun close() = semanticsNodes(root) { SemanticsActions.OnClick in it.config && closeIcon(it) }
        awaitUntil(root, "sheet shown") { close().isNotEmpty() }
        click(semanticsNodes(root) { SemanticsProperties.ToggleableState in it.config }[CompetitionLevel.Goals.ordinal])
        // Closing the sheet stores the team's levels in its TeamNotificationEntity row.
        click(close().single())
        awaitText(root, "(8/9)")
        val repository = GlobalContext.get().get<MatchesRepository>()
        assertEquals(false, repository.tcpLevels(LevelType.Team, "t-bayern")[CompetitionLevel.Goals])
    }
}
