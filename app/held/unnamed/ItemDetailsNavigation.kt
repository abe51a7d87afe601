/*
 * Opens the detail screen for a tapped search result, picking the destination by its search
 * category. Each branch converts the item's uuid with MatchUuidMapper and wraps the item's name
 * and image in a model. It then builds the navigation item from a different member of the view
 * model: session state for teams, dispatcher for competitions and event tracker for players. That
 * item always goes to the analytics navigate call with true.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.team.TeamUuid

internal class ItemDetailsNavigation(
    private val receiver: SearchViewModel,
) : (SearchResultItem, SearchCategory) -> Unit {
    override fun invoke(item: SearchResultItem, category: SearchCategory) {
        // This when is an expression with no else branch, so it must cover every SearchCategory
        // value.
        val navItem = when (category) {
            SearchCategory.TEAMS -> {
                val uuid = MatchUuidMapper.toTeamUuid(item.uuid)
                val team = SportsDataTeam(
                    uuid = uuid,
                    area = item.name,
                    name = item.name,
                    logoUrl = item.imageUrl,
                )
                TeamNavigation.navigate(receiver.sessionState, uuid, team)
            }
            SearchCategory.COMPETITIONS -> {
                val uuid = MatchUuidMapper.toCompetitionUuid(item.uuid)
                val card = CompetitionCard(
                    uuid = uuid,
                    area = item.name,
                    name = item.name,
                    logoUrl = item.imageUrl,
                )
                CompetitionNavigation.navigate(receiver.dispatcher, uuid, card)
            }
            SearchCategory.PLAYERS -> {
                val uuid = MatchUuidMapper.toPlayerUuid(item.uuid)
                val player = SportsDataPlayer(
                    uuid = uuid,
                    fullName = item.name,
                    imageUrl = item.imageUrl,
                )
                RequestHandler2.RequestDefaults.handle(receiver.eventTracker, uuid, player)
            }
        }
        receiver.analytics.navigate(navItem, true)
    }
}
