/*
 * Defines a fixed two-entry column list: "name" built from a string descriptor and "type" built
 * from the item-type descriptor, in that order.
 */
package unnamed

/**
 * Both entries pass the same trailing "name", "type" pair to their factory and leave every other
 * CompiledField argument null or empty.
 */
val columns: List<FieldSelection> =
    listOf(
        CompiledField(
            "name",
            SelectionFactory.createSelection(
                CommonTypes.stringDescriptor,
                "name",
                "name",
                "type",
            ),
            null,
            emptyList(),
            emptyList(),
            emptyList(),
        ),
        CompiledField(
            "type",
            TypeSelectionFactory.createSelection(
                ItemType.typeDescriptor,
                "type",
                "name",
                "type",
            ),
            null,
            emptyList(),
            emptyList(),
            emptyList(),
        ),
    )
