package unnamed

object MatchTeamScorerTab {
    /**
     * Table schema with no primary key, indices or foreign keys declared.
     */
    val matchTeamScorer = TableSchema(
        tableName = "MatchTeamScorer",
        primaryKey = emptyList(),
        indices = emptyList(),
        foreignKeys = emptyList()
    )
}
