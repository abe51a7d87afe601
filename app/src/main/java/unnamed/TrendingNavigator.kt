package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.navOptions
import com.nornera.mobile.kmm.core.common.model.match.MatchUuid
import com.nornera.mobile.kmm.core.common.model.team.TeamUuid
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The Trending page's navigation (MoreNewsClickHandler's calls): each request goes to the hosting
 * fragment's nav controller. A graph opens as a bottom tab's tap opens it (one entry per tab).
 */
class TrendingNavigator {
    val requests = MutableSharedFlow<(NavController) -> Unit>(extraBufferCapacity = 1)

    fun openGraph(graphId: Int) {
        requests.tryEmit { it.openTab(graphId) }
    }

    fun navigate(action: NavDirections, singleTop: Boolean) {
        requests.tryEmit { it.navigate(action, navOptions { launchSingleTop = singleTop }) }
    }
}

/** A page destination ([router]'s id) with its arguments. */
private class PageDirections(router: NavDestinationId, override val arguments: Bundle) : NavDirections {
    override val actionId = router.id
}

/** A player's page ([news]: its News tab first). */
object PlayerDestination {
    fun create(router: NavDestinationId, uuid: PlayerUuid, news: Boolean): NavDirections =
        PageDirections(router, bundleOf("playerUuid" to uuid.value, "playerLinkingTab" to PlayerPageTab.News.name.takeIf { news }))
}

object MatchDestination {
    fun create(router: NavDestinationId, uuid: MatchUuid): NavDirections = PageDirections(router, bundleOf("matchUuid" to uuid.value))
}

/** A competition's page; its page opens on its first tab whatever [news] asks (the page reads no tab argument). */
object CompetitionDestination {
    fun create(router: NavDestinationId, uuid: CompetitionUuid, news: Boolean): NavDirections =
        PageDirections(router, bundleOf("competitionUuid" to uuid.value))
}

/** A team's page; its page opens on its first tab whatever [news] asks (the page reads no tab argument). */
object TeamDestination {
    fun create(router: NavDestinationId, uuid: TeamUuid, news: Boolean): NavDirections = PageDirections(router, bundleOf("teamUuid" to uuid.value))
}

/** The news archive of a category (the archive page). */
fun newsDestination(uuid: String): NavDirections = PageDirections(ArchivePageDestination, bundleOf("categoryId" to uuid))

/** The analytics names of the editorial screens. */
object EditorialAnalytics {
    enum class ScreenName(val value: String) { Trending("trending") }
}
