/*
 * Builds the match page's parcelable header from a served partial match. from() copies the id,
 * competition and status, turns each side's team fragment into a SportsDataTeam through team(),
 * and joins the total score into one string.
 */
package unnamed

import android.os.Parcelable
import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import com.nornera.mobile.kmm.core.common.model.team.TeamUuid
import kotlinx.parcelize.Parcelize

/** The match page's header: competition, teams, score and status (saved with the page's state). */
@Parcelize
data class MatchHeader(
    val matchUuid: String,
    val competition: Competition,
    val homeTeam: SportsDataTeam?,
    val awayTeam: SportsDataTeam?,
    val score: String?,
    val status: MatchStatus,
) : Parcelable {
    @Parcelize
    data class Competition(val uuid: CompetitionUuid, val name: String) : Parcelable

    companion object {
        /**
         * A side without a team stays null. A total score of 2 and 1 becomes "2 - 1", and no total
         * score leaves the score null.
         */
        fun from(match: PartialMatchFragment) = MatchHeader(
            match.id,
            Competition(CompetitionUuid(match.competition.id), match.competition.name),
            match.teamA?.teamFragment?.let(::team),
            match.teamB?.teamFragment?.let(::team),
            match.totalScore?.scoreFragment?.let { "${it.teamA} - ${it.teamB}" },
            match.status,
        )

        /**
         * A missing name or short name becomes an empty string.
         */
        fun team(team: TeamFragment) =
            SportsDataTeam(TeamUuid(team.id), team.name.orEmpty(), team.shortName.orEmpty(), ImageUrl(team.logo.url))
    }
}
