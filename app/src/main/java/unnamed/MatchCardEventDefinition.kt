package unnamed

object MatchCardEventDefinition {

    /**
     * MatchCardEvent schema with no fields, states or rules.
     */
    val definition = TableSchema(
        "MatchCardEvent",
        emptyList(),
        emptyList(),
        emptyList(),
    )
}
