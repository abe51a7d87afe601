package unnamed

import com.apollographql.apollo3.api.ObjectType as TableSchema

object ScoreInTimeConfig {
    /**
     * ScoreInTime table schema, declared with no columns, sort keys or foreign keys.
     */
    val scoreInTime = TableSchema(
        "ScoreInTime",
        emptyList(),
        emptyList(),
        emptyList()
    )
}
