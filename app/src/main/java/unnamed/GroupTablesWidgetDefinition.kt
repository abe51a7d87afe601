package unnamed

object GroupTablesWidgetDefinition {

    /**
     * GroupTablesWidgetElement schema with no fields, states or rules.
     */
    val definition = TableSchema(
        "GroupTablesWidgetElement",
        emptyList(),
        emptyList(),
        emptyList(),
    )
}
