/*
 * Defines the bottom navigation tabs as a closed set. Each tab carries a graph ID constant in
 * activeIconRes, a title, an icon and a one-element list built from a destination ID constant. The
 * five fixed tabs are plain classes, each with one shared instance built from string and drawable
 * resources. Betting and the two optional tabs are data classes created with an icon supplied by
 * the caller, and the optional tabs also take a plain-text title. Both optional kinds carry the
 * same graph ID, so only their type and icon list tell them apart.
 */
package unnamed

import com.nornera.mobile.android.common.ui.R
import unnamed.LatestNavGraphId.LATEST_NAV_GRAPH_ID
import unnamed.MyFeedNavGraphId.MY_FEED_NAV_GRAPH_ID
import unnamed.NavGraphIds.OPTIONAL_NAV_GRAPH_ID
import unnamed.NavGraphIds2.COMPETITIONS_NAV_GRAPH
import unnamed.TrendingNavGraphId.TRENDING_NAV_GRAPH_ID
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

public sealed class NavItem(
    val activeIconRes: Int,
    val tabTitle: TabName,
    val tabIconRes: Int,
    iconResList: PersistentList<Int>,
) {

    /**
     * The constructor takes a PersistentList, but the property exposes it only as ImmutableList,
     * which offers no methods for building modified copies.
     */
    val iconResList: ImmutableList<Int> = iconResList

    public class LatestItem(
        activeIconRes: Int,
        title: TabName,
        iconRes: Int,
        iconResList: PersistentList<Int>,
    ) : NavItem(activeIconRes, title, iconRes, iconResList) {
        public companion object {
            /**
             * LatestItem is not a data class, so equality is by identity and a comparison matches
             * only this shared instance, not a new LatestItem built with the same values.
             */
            public val instance: LatestItem =
                LatestItem(
                    LATEST_NAV_GRAPH_ID,
                    TabName.FixedString(R.string.nav_latest),
                    R.drawable.ic_latest,
                    latestIcons,
                )
        }
    }

    public class MyFeedItem(
        activeIconRes: Int,
        title: TabName,
        iconRes: Int,
        iconResList: PersistentList<Int>,
    ) : NavItem(activeIconRes, title, iconRes, iconResList) {
        public companion object {
            /**
             * As with the other fixed tabs, the companion builds the item once and the same object
             * is reused wherever it is referenced.
             */
            public val instance: MyFeedItem =
                MyFeedItem(
                    MY_FEED_NAV_GRAPH_ID,
                    TabName.FixedString(R.string.alias_myFeed),
                    R.drawable.ic_my_feed,
                    myFeedIcons,
                )
        }
    }

    public class MatchesItem(
        activeIconRes: Int,
        title: TabName,
        iconRes: Int,
        iconResList: PersistentList<Int>,
    ) : NavItem(activeIconRes, title, iconRes, iconResList) {
        public companion object {
            /**
             * MATCHES_NAV_GRAPH_ID is used here without an import, unlike most other graph IDs, so
             * it comes from this package.
             */
            public val instance: MatchesItem =
                MatchesItem(
                    MATCHES_NAV_GRAPH_ID,
                    TabName.FixedString(R.string.generic_matches),
                    R.drawable.ic_pitch,
                    matchesIcons,
                )
        }
    }

    public class TrendingItem(
        activeIconRes: Int,
        title: TabName,
        iconRes: Int,
        iconResList: PersistentList<Int>,
    ) : NavItem(activeIconRes, title, iconRes, iconResList) {
        public companion object {
            public val instance: TrendingItem =
                TrendingItem(
                    TRENDING_NAV_GRAPH_ID,
                    TabName.FixedString(R.string.alias_trending),
                    R.drawable.alias_trending,
                    trendingIcons,
                )
        }
    }

    public class CompetitionsItem(
        activeIconRes: Int,
        title: TabName,
        iconRes: Int,
        iconResList: PersistentList<Int>,
    ) : NavItem(activeIconRes, title, iconRes, iconResList) {
        public companion object {
            /**
             * The title comes from a string resource through FixedString, while the optional tabs
             * below pass literal text instead.
             */
            public val instance: CompetitionsItem =
                CompetitionsItem(
                    COMPETITIONS_NAV_GRAPH,
                    TabName.FixedString(R.string.generic_competitions),
                    R.drawable.ic_trophy,
                    competitionsIcons,
                )
        }
    }

    /**
     * As a data class, two Betting items with the same iconRes are equal and hash alike, unlike
     * the fixed tabs, which compare by identity.
     */
    public data class Betting(val iconRes: Int) : NavItem(
        BETTING_NAV_GRAPH_ID,
        TabName.FixedString(R.string.generic_betting),
        iconRes,
        bettingIcons,
    )

    /**
     * The title is kept as given and wrapped in TextString rather than looked up as a resource, so
     * it appears on the tab unchanged.
     */
    public data class OptionalWebView(
        val title: String,
        val iconRes: Int,
    ) : NavItem(
        OPTIONAL_NAV_GRAPH_ID,
        TabName.TextString(title),
        iconRes,
        optionalWebViewIcons,
    )

    /**
     * Shares OPTIONAL_NAV_GRAPH_ID with OptionalWebView; only the type and the icon list separate
     * the two.
     */
    public data class OptionalCompetition(
        val title: String,
        val iconRes: Int,
    ) : NavItem(
        OPTIONAL_NAV_GRAPH_ID,
        TabName.TextString(title),
        iconRes,
        optionalCompetitionIcons,
    )

    /**
     * Lists shared by the tabs above; each holds exactly one constant, and the fixed tabs reach
     * them during their own companion initialisation.
     */
    public companion object {

        val latestIcons = persistentListOf(LATEST_DESTINATION_ID)

        val trendingIcons = persistentListOf(TRENDING_DESTINATION_ID)

        val myFeedIcons = persistentListOf(MY_FEED_DESTINATION_ID)

        val matchesIcons = persistentListOf(MATCHES_DESTINATION_ID)

        val competitionsIcons = persistentListOf(COMPETITIONS_DESTINATION_ID)

        val bettingIcons = persistentListOf(BETTING_DESTINATION_ID)

        val optionalWebViewIcons = persistentListOf(OPTIONAL_WEB_VIEW_DESTINATION_ID)

        val optionalCompetitionIcons = persistentListOf(OPTIONAL_COMPETITION_DESTINATION_ID)
    }
}
