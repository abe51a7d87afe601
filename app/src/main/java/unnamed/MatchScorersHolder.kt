package unnamed

import com.apollographql.apollo3.api.ObjectType as TableSchema

object MatchScorersHolder {
    /**
     * Describes the MatchScorers table with no primary keys, foreign keys or checks.
     */
    val info = TableSchema(
        "MatchScorers",
        listOf(),
        listOf(),
        listOf()
    )
}
