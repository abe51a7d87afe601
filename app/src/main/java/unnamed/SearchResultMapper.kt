package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import com.nornera.mobile.kmm.core.common.model.team.TeamUuid
import com.nornera.mobile.kmm.feature.search.sportfeeds.data.model.SearchResultsSchema

/**
 * Turns the search API's results into the search items (first competitions, second players,
 * third teams), marking those the user follows. The API sends no images.
 */
class SearchResultMapper {
    internal fun map(
        results: SearchResultsSchema,
        followed: Set<CommonUuid>,
    ): Triple<List<CompetitionSearchItem>, List<PlayerSearchItem>, List<TeamSearchItem>> = Triple(
        results.competitions.map {
            val uuid = CompetitionUuid(it.uuid)
            CompetitionSearchItem(uuid, uuid in followed, it.name, ImageUrl(""), it.area.uuid)
        },
        results.players.map {
            val uuid = PlayerUuid(it.uuid)
            PlayerSearchItem(uuid, it.name, ImageUrl("")).withFollowed(uuid in followed)
        },
        results.teams.map {
            val uuid = TeamUuid(it.uuid)
            TeamSearchItem(uuid, uuid in followed, it.displayName, ImageUrl(""), null)
        },
    )
}
