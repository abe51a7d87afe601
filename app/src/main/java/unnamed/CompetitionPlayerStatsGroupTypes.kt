/*
 * Apollo ObjectType for the CompetitionPlayerStatsGroup schema type, with empty lists for its
 * other three arguments.
 */
package unnamed

import com.apollographql.apollo3.api.ObjectType

public object CompetitionPlayerStatsGroupTypes {
    public val COMPETITION_PLAYER_STATS_GROUP: ObjectType = ObjectType(
        "CompetitionPlayerStatsGroup",
        emptyList(),
        emptyList(),
        emptyList()
    )
}
