package unnamed

object MatchCardEventDefinition {

    /**
     * MatchCardEvent schema with no fields, states or rules.
     */
    val definition = TableSchema(
        name = "MatchCardEvent",
        fields = emptyList(),
        states = emptyList(),
        rules = emptyList(),
    )
}
