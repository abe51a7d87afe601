package unnamed

object ScoreInTimeConfig {
    /**
     * ScoreInTime table schema, declared with no columns, sort keys or foreign keys.
     */
    val scoreInTime = TableSchema(
        tableName = "ScoreInTime",
        columns = emptyList(),
        sortedKeys = emptyList(),
        foreignKeys = emptyList()
    )
}
