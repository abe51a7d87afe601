package unnamed

import com.apollographql.apollo3.api.ObjectType as TableSchema

object TeamManagerConfig {
    /**
     * Table schema with no columns, foreign keys or indices.
     */
    val teamManager: TableSchema = TableSchema(
        "TeamManager",
        emptyList(),
        emptyList(),
        emptyList(),
    )
}
