/*
 * Maps data fragments to domain models: a competition fragment to a commentator player, player
 * data to a squad player, a nullable position type to a position, and a team fragment to a team,
 * with fallbacks for missing names.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import com.nornera.mobile.kmm.core.common.model.team.TeamUuid

/**
 * The team is set only when area has an id, and that id is used as the team's name with no shirt
 * number.
 */
internal fun CompetitionFragment.toPlayerModel() = CommentatorPlayerModel(
    id = CompetitionUuid(id),
    name = name,
    image = ImageUrl(largeImage.url),
    team = area?.id?.let { teamId ->
        CommentatorPlayerModel.Team(
            name = teamId,
            shirtNumber = null
        )
    }
)

internal fun PlayerData.toSquadModel(
    shirtNumber: Int?,
): SportsDataPlayer = SportsDataPlayer(
    id = PlayerUuid(this.id),
    name = name,
    image = ImageUrl(this.image.url),
    shirtNumber = shirtNumber,
)

/**
 * Null and any type not listed here map to Unknown.
 */
internal fun PlayerPositionType?.toPosition(): PlayerPosition = when (this) {
    PlayerPositionType.ATTACKER -> PlayerPosition.Attacker
    PlayerPositionType.DEFENDER -> PlayerPosition.Defender
    PlayerPositionType.GOALKEEPER -> PlayerPosition.Goalkeeper
    PlayerPositionType.MIDFIELDER -> PlayerPosition.Midfielder
    else -> PlayerPosition.Unknown
}

/**
 * A home team prefers localizedName then name, an away team uses name only, and both end at an
 * empty string. shortName falls back to prefix(3, name) uppercased, or empty when name is null.
 */
internal fun TeamFragment.toTeamModel(
    isHomeTeam: Boolean,
): SportsDataTeam = SportsDataTeam(
    id = TeamUuid(id),
    name = if (isHomeTeam) localizedName ?: name ?: "" else name ?: "",
    shortName = shortName ?: name?.let { prefix(3, it) }?.uppercase().orEmpty(),
    badge = ImageUrl(crest.url),
)
