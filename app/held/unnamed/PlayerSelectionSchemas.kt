/*
 * Declares fixed selection sets for a query result. One selects a player's name and id, both as
 * string fields. The other nests that name-and-id set under a player object field, next to an
 * integer value field.
 */
package unnamed

object PlayerSelectionSchemas {
    @JvmField
    val nameAndIdSelections = listOf<CompiledSelection2>(
            CompiledField(
                    name = "name",
                    alias = null,
                    arguments = emptyList(),
                    selections = emptyList(),
                    directives = emptyList(),
                    type = SelectionFactory.createSelection(CommonTypes.stringDescriptor,
                            "name",
                            "name",
                            "type")
            ),
            CompiledField(
                    name = "id",
                    alias = null,
                    arguments = emptyList(),
                    selections = emptyList(),
                    directives = emptyList(),
                    type = SelectionFactory.createSelection(CommonTypes.stringDescriptor,
                            "id",
                            "name",
                            "type")
            ))

    /**
     * Declared after nameAndIdSelections because its player field takes that list as its
     * sub-selections, and the object's properties are initialised from top to bottom.
     */
    @JvmField
    val valueSelections = listOf<CompiledSelection2>(
            CompiledField(
                    name = "player",
                    alias = null,
                    arguments = emptyList(),
                    selections = nameAndIdSelections,
                    directives = emptyList(),
                    type = ObjectFieldBuilder.createField(
                            PlayerTypeHolder.PLAYER_TYPE,
                            "player",
                            "name",
                            "type")
            ),
            CompiledField(
                    name = "value",
                    alias = null,
                    arguments = emptyList(),
                    selections = emptyList(),
                    directives = emptyList(),
                    type = SelectionFactory.createSelection(IntTypeHolder.INT_TYPE,
                            "value",
                            "name",
                            "type"))
    )
}
