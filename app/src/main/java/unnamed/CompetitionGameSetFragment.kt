/*
 * Holds a competition game set as query fragment data: its name, active flag, type id, rounds
 * (each with an optional id) and matches (each wrapping a MatchFragment).
 */
package unnamed

import com.apollographql.apollo3.api.Fragment

data class CompetitionGameSetFragment(
    val name: String,
    val active: Boolean,
    val gameSetTypeId: String,
    val rounds: List<Round>,
    val matches: List<Match>
) : Fragment.Data {
    data class Round(
        val id: String?
    )

    data class Match(
        val matchFragment: MatchFragment
    )
}
