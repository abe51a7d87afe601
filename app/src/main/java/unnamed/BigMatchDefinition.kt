package unnamed

object BigMatchDefinition {

    /**
     * BigMatch schema with no fields, states or rules.
     */
    val definition = TableSchema(
        "BigMatch",
        emptyList(),
        emptyList(),
        emptyList(),
    )
}
