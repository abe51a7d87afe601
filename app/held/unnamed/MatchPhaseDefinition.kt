package unnamed

object MatchPhaseDefinition {
    /**
     * Built once, with only the name MatchPhase and three empty lists.
     */
    val matchPhaseType = TableSchema(
        "MatchPhase",
        emptyList(),
        emptyList(),
        emptyList()
    )
}
