/*
 * Holds an ObjectType named GroupTablesWidgetElement with three empty lists.
 */
package unnamed

object GroupTablesWidgetDefinition {

    val definition = ObjectType(
        "GroupTablesWidgetElement",
        emptyList(),
        emptyList(),
        emptyList(),
    )
}
