package unnamed

object TeamManagerConfig {
    /**
     * Table schema with no columns, foreign keys or indices.
     */
    val teamManager: TableSchema = TableSchema(
        name = "TeamManager",
        columns = emptyList(),
        foreignKeys = emptyList(),
        indices = emptyList(),
    )
}
