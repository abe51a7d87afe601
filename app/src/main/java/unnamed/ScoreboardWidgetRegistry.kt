package unnamed

object ScoreboardWidgetRegistry {

    /**
     * The schema has no fields, contract or constructors, so only its type name identifies it.
     */
    @JvmField
    val widgetElement =
        TableSchema(
            "ScoreboardWidgetElement",
            emptyList(),
            emptyList(),
            emptyList()
        )
}
