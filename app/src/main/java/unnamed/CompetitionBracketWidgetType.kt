package unnamed

object CompetitionBracketWidgetType {
    /**
     * Schema named CompetitionBracketWidgetElement with all three lists empty.
     */
    val competitionBracketWidget = TableSchema(
        "CompetitionBracketWidgetElement",
        emptyList(),
        emptyList(),
        emptyList(),
    )
}
