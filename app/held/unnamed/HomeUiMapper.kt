/*
 * Turns the top-players block of a competition page query into home screen UI state. Each of the
 * nine statistic lists goes through the same fragment-to-item conversion, and list order is kept.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl

object HomeUiMapper {

    fun toUiState(topPlayers: GetCompetitionPageQuery.TopPlayers): HomeUiState =
        HomeUiState(
            assists = topPlayers.assists.map { it.competitionPlayersRatingGroupFragment.toUiItem() },
            foulsCommitted = topPlayers.foulsCommitted.map { it.competitionPlayersRatingGroupFragment.toUiItem() },
            foulsWon = topPlayers.foulsWon.map { it.competitionPlayersRatingGroupFragment.toUiItem() },
            goals = topPlayers.goals.map { it.competitionPlayersRatingGroupFragment.toUiItem() },
            offsides = topPlayers.offsides.map { it.competitionPlayersRatingGroupFragment.toUiItem() },
            redCards = topPlayers.redCards.map { it.competitionPlayersRatingGroupFragment.toUiItem() },
            shotsOnTarget = topPlayers.shotsOnTarget.map { it.competitionPlayersRatingGroupFragment.toUiItem() },
            tackles = topPlayers.tackles.map { it.competitionPlayersRatingGroupFragment.toUiItem() },
            yellowCards = topPlayers.yellowCards.map { it.competitionPlayersRatingGroupFragment.toUiItem() },
        )

    /**
     * Uuid and name come from title and the image from the asset url. The rank goes into the
     * item's title field, so the shown title is the rank and not the name.
     */
    private fun CompetitionDto.toUiItem(): HomeUiItem = HomeUiItem(
        uuid = PlayerUuid(title.uuid),
        imageUrl = ImageUrl(image.asset.url),
        name = title.name,
        title = rank,
    )
}
