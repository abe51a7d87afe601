package unnamed

import com.apollographql.apollo3.api.ObjectType as TableSchema

object MatchTeamScorerTab {
    /**
     * Table schema with no primary key, indices or foreign keys declared.
     */
    val matchTeamScorer = TableSchema(
        "MatchTeamScorer",
        emptyList(),
        emptyList(),
        emptyList()
    )
}
