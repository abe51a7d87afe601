package unnamed

object StandingsPageDefinition {
    /**
     * Declares the table with no primary key, indices or foreign keys.
     */
    val standingsPage = TableSchema(
        tableName = "CompetitionPageStandings",
        primaryKey = emptyList(),
        indices = emptyList(),
        foreignKeys = emptyList()
    )
}
