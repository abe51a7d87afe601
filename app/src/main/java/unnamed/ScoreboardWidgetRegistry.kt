/*
 * Holds one shared ObjectType named ScoreboardWidgetElement, built with three empty lists.
 */
package unnamed

object ScoreboardWidgetRegistry {

    @JvmField
    val widgetElement =
        ObjectType(
            "ScoreboardWidgetElement",
            emptyList(),
            emptyList(),
            emptyList()
        )
}
