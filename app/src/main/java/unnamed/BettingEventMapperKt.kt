/*
 * Maps navigation routes to nav-bar item models and picks drawable resources for betting-currency
 * and competition icons. toEventModels walks a route list in order, resolving icons through the
 * two icon helpers. toEventModel handles one route but maps only the five fixed tabs.
 */
package unnamed

import com.nornera.mobile.android.common.ui.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.mutate
import kotlinx.collections.immutable.persistentListOf

/**
 * Only GBP gets the pound icon; every other currency falls back to the dollar icon.
 */
fun BettingCurrency.getCurrencyIcon(): Int {
    return when (this) {
        BettingCurrency.GBP -> R.drawable.ic_pound_betting
        else -> R.drawable.ic_dollar_betting
    }
}

/**
 * The when is used as a value without else, so every CompetitionIconType case needs a branch here.
 */
fun CompetitionIconType.getCompetitionIcon(): Int {
    return when (this) {
        CompetitionIconType.Goal50 -> R.drawable.ic_goal50
        CompetitionIconType.COPA -> R.drawable.ic_copa_competition
        CompetitionIconType.EURO -> R.drawable.ic_euro_competition
        CompetitionIconType.PREMIER -> R.drawable.ic_trophy
    }
}

@Suppress("CyclomaticComplexMethod")
internal fun List<Route>.toEventModels(): ImmutableList<NavItem> {
    // mutate collects into a persistent builder and returns one immutable list with the input's
    // order and length.
    return persistentListOf<NavItem>().mutate { items ->
        this@toEventModels.forEach {
            // Unmatched route types become the trending item, so no route is dropped: three routes
            // including an unknown one still yield three items.
            items.add(
                when (it) {
                    is Route.TrendingRoute -> NavItem.TrendingItem.instance
                    is Route.LatestRoute -> NavItem.LatestItem.instance
                    is Route.MyFeedRoute -> NavItem.MyFeedItem.instance
                    is Route.MatchesRoute -> NavItem.MatchesItem.instance
                    is Route.CompetitionsRoute -> NavItem.CompetitionsItem.instance

                    is Route.Betting -> NavItem.Betting(it.type.getCurrencyIcon())
                    is Route.OptionalRoute.WebView -> {
                        NavItem.OptionalWebView(it.title, it.icon.getCompetitionIcon())
                    }
                    is Route.OptionalRoute.CompetitionView -> {
                        NavItem.OptionalCompetition(it.title, it.icon.getCompetitionIcon())
                    }
                    else -> NavItem.TrendingItem.instance
                }
            )
        }
    }
}

@Suppress("CyclomaticComplexMethod")
internal fun Route.toEventModel(): NavItem {
    // Unlike toEventModels, betting and optional routes fall through to the trending item here.
    return when (this) {
        is Route.TrendingRoute -> NavItem.TrendingItem.instance
        is Route.MyFeedRoute -> NavItem.MyFeedItem.instance
        is Route.MatchesRoute -> NavItem.MatchesItem.instance
        is Route.LatestRoute -> NavItem.LatestItem.instance
        is Route.CompetitionsRoute -> NavItem.CompetitionsItem.instance

        else -> NavItem.TrendingItem.instance
    }
}
