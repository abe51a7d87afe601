/*
 * Holds a fixed list of two string-typed field selections, "primary" and "secondary". Both are
 * built the same way, from the same descriptor and the "name" and "type" arguments, with a null
 * argument and three empty lists.
 */
package unnamed

object SettingsDefaults {
    internal val defaultItems: List<Selection> =
        listOf(
            FieldSelection(
                "primary",
                selectionType(CommonTypes.stringDescriptor, "primary", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
            FieldSelection(
                "secondary",
                selectionType(CommonTypes.stringDescriptor, "secondary", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
        )
}
