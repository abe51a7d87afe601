package unnamed

internal object PlayerConstants {
    /**
     * Only the table name is given. The key and column lists are empty.
     */
    val PLAYER = TableSchema(
        tableName = "Player",
        primaryKeys = emptyList(),
        foreignKeys = emptyList(),
        columns = emptyList(),
    )
}
