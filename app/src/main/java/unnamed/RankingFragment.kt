/*
 * Immutable GraphQL fragment data for a named standings table, with one Ranking row per team.
 */
package unnamed

import com.apollographql.apollo3.api.Fragment

data class RankingFragment(
    val name: String?,
    val rankings: List<Ranking>
) : Fragment.Data {
    /**
     * Each row holds position, played, win, draw, lose, goal difference and points. markers may be
     * null, but form is always a list; Team, Marker, Form and Match each wrap a fragment type.
     */
    data class Ranking(
        val position: Int,
        val team: Team,
        val played: Int,
        val win: Int,
        val draw: Int,
        val lose: Int,
        val goalsDifference: Int,
        val points: Int,
        val markers: List<Marker>?,
        val form: List<Form>
    )

    data class Marker(
        val markerFragment: MarkerFragment
    )

    data class Team(
        val teamFragment: TeamFragment
    )

    data class Form(
        val wdl: WdlFragment,
        val match: Match
    )

    data class Match(
        val matchFragment: MatchFragment
    )
}
