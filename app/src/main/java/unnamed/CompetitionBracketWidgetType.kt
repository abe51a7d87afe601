/*
 * Declares the CompetitionBracketWidgetElement object type with all three lists empty.
 */
package unnamed

object CompetitionBracketWidgetType {
    val competitionBracketWidget = ObjectType(
        "CompetitionBracketWidgetElement",
        emptyList(),
        emptyList(),
        emptyList(),
    )
}
