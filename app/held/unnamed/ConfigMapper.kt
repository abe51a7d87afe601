/*
 * Builds a MatchSummary from a PartialMatchFragment. Referees become name and role pairs in an
 * immutable list. The round is kept only when it has an id, and the venue is never null.
 */
package unnamed

import kotlinx.collections.immutable.toImmutableList

/**
 * Maps between Data and Presentation models
 */
object ConfigMapper {

    fun toPresentation(fragment: PartialMatchFragment): MatchSummary = MatchSummary(
        referees = fragment.referees.map { referee ->
            Referee(
                name = referee.name,
                type = when (referee.type) {
                    PartialMatchFragment.RefereeType.ASSISTANT -> Referee.Role.Assistant
                    PartialMatchFragment.RefereeType.FOURTH_OFFICIAL -> Referee.Role.FourthOfficial
                    PartialMatchFragment.RefereeType.MAIN_REFEREE -> Referee.Role.Main
                    // OTHER and the generated UNKNOWN__ value both map to Role.Unknown, so the two
                    // are not told apart afterwards.
                    PartialMatchFragment.RefereeType.OTHER -> Referee.Role.Unknown
                    PartialMatchFragment.RefereeType.UNKNOWN__ -> Referee.Role.Unknown
                }
            )
        }.toImmutableList(),
        round = with(fragment.round) {
            // A null roundId makes round null, and the name is dropped with it.
            roundId?.let { MatchSummary.Round(it, name) }
        },
        venue = fragment.venue?.let { venue ->
            MatchSummary.Venue(venue.name)
        } ?: MatchSummary.Venue("")
    )

}
