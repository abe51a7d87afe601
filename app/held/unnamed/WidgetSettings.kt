/*
 * Static settings tree in which the commercial page entry carries the boolean
 * enableBetterCollectiveWidgetApp field as its nested child list.
 */
package unnamed

object WidgetSettings {
    val betterWidgetSettings = listOf(
        CompiledField(
            name = "enableBetterCollectiveWidgetApp",
            type = SelectionFactory.createSelection(
                componentInfo = booleanDescriptor,
                name = "enableBetterCollectiveWidgetApp",
                label = "name",
                type = "type",
            ),
            null,
            emptyList(),
            emptyList(),
            emptyList(),
        )
    )

    /**
     * Must stay after betterWidgetSettings: object properties initialize in order, so moving this
     * up would embed a null list.
     */
    val commercialSettings = listOf(
        CompiledField(
            name = "commercial",
            type = PageTypes.PAGE_COMMERCIAL,
            null,
            emptyList(),
            emptyList(),
            betterWidgetSettings
        )
    )
}
