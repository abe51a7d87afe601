package unnamed

object BigMatchDefinition {

    /**
     * BigMatch schema with no fields, states or rules.
     */
    val definition = TableSchema(
        name = "BigMatch",
        fields = emptyList(),
        states = emptyList(),
        rules = emptyList(),
    )
}
