package unnamed

object GroupTablesWidgetDefinition {

    /**
     * GroupTablesWidgetElement schema with no fields, states or rules.
     */
    val definition = TableSchema(
        name = "GroupTablesWidgetElement",
        fields = emptyList(),
        states = emptyList(),
        rules = emptyList(),
    )
}
