package unnamed

import com.apollographql.apollo3.api.ObjectType as TableSchema

public object CompetitionPlayerStatsGroupTypes {
    /**
     * Schema with only a type name and no declared fields.
     */
    public val COMPETITION_PLAYER_STATS_GROUP: TableSchema = TableSchema(
        "CompetitionPlayerStatsGroup",
        emptyList(),
        emptyList(),
        emptyList()
    )
}
