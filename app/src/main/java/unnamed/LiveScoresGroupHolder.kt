package unnamed

import com.apollographql.apollo3.api.ObjectType

object LiveScoresGroupHolder {
    /**
     * Schema named LiveScoresGroup with all three lists left empty.
     */
    val liveScoresGroup: ObjectType = TableSchema(
        "LiveScoresGroup",
        emptyList(),
        emptyList(),
        emptyList(),
    )
}
