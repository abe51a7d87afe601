/*
 * Holds an ObjectType named "MatchTeamScorer" built with three empty lists.
 */
package unnamed

import com.apollographql.apollo3.api.ObjectType

object MatchTeamScorerTab {
    val matchTeamScorer = ObjectType(
        "MatchTeamScorer",
        emptyList(),
        emptyList(),
        emptyList()
    )
}
