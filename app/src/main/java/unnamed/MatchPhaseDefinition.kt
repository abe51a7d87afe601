package unnamed

import com.apollographql.apollo3.api.ObjectType as TableSchema

object MatchPhaseDefinition {
    /**
     * Built once, with only the name MatchPhase and three empty lists.
     */
    val matchPhaseType = TableSchema(
        "MatchPhase",
        emptyList(),
        emptyList(),
        emptyList()
    )
}
