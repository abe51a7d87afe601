package unnamed

import com.apollographql.apollo3.api.ObjectType as TableSchema

internal object MatchModels {
    /**
     * A schema named Match with all three lists empty.
     */
    val Match = TableSchema(
        "Match",
        emptyList(),
        emptyList(),
        emptyList()
    )

}
