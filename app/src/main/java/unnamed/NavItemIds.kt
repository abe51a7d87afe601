package unnamed

import androidx.navigation.NavBackStackEntry
import com.nornera.mobile.android.navigation.R

/** The graphs and start destinations of the bottom tabs, as NavItem names them. */
val MATCHES_NAV_GRAPH_ID: Int = NavGraphIds3.matchesNavGraphId
val BETTING_NAV_GRAPH_ID: Int = R.id.betting_nav_graph
val LATEST_DESTINATION_ID: Int = LatestDestination.id
val TRENDING_DESTINATION_ID: Int = TrendingDestination.id
val MY_FEED_DESTINATION_ID: Int = MyFeedDestination.id
val MATCHES_DESTINATION_ID: Int = MatchesDestination.id
val COMPETITIONS_DESTINATION_ID: Int = CompetitionsDestination.id
val BETTING_DESTINATION_ID: Int = BettingDestination.id
val OPTIONAL_WEB_VIEW_DESTINATION_ID: Int = OptionalDestination.id
val OPTIONAL_COMPETITION_DESTINATION_ID: Int = OptionalCompetitionDestination.id

/** The destination BottomNav marks as selected: the shown entry's destination, 0 when none. */
fun selectedDestinationId(entry: NavBackStackEntry?): Int = entry?.destination?.id ?: 0

/** Whether BottomNav shows over [destinationId]: a tab's start destination (NavItem's lists). */
fun isBottomNavDestination(destinationId: Int): Boolean = destinationId in listOf(
    LATEST_DESTINATION_ID, TRENDING_DESTINATION_ID, MY_FEED_DESTINATION_ID, MATCHES_DESTINATION_ID,
    COMPETITIONS_DESTINATION_ID, BETTING_DESTINATION_ID, OPTIONAL_WEB_VIEW_DESTINATION_ID,
    OPTIONAL_COMPETITION_DESTINATION_ID,
)
