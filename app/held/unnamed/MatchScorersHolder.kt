package unnamed

object MatchScorersHolder {
    /**
     * Describes the MatchScorers table with no primary keys, foreign keys or checks.
     */
    val info = TableSchema(
        name = "MatchScorers",
        primaryKeys = listOf(),
        foreignKeys = listOf(),
        checks = listOf()
    )
}
