/*
 * Builds four CompiledSelection lists once, on first use of the object: name and id; url alone;
 * image with sizeArguments and url beneath it; and player, team and value, where player selects
 * name and id and team selects image.
 */
package unnamed

internal object SelectionSets3 {

    val nameAndIdSelections: List<CompiledSelection>

    val urlSelections: List<CompiledSelection>

    val imageSelections: List<CompiledSelection>

    val playerTeamValueSelections: List<CompiledSelection>

    init {
        val textType = TextScalar.type
        val nameType = ScalarFieldTypes.of(textType, "name", "name", "type")
        val none = EmptyEntries.INSTANCE
        val nameField = FieldSelection("name", nameType, null, none, none, none)
        val idType = ScalarFieldTypes.of(textType, "id", "name", "type")
        // Each val must be assigned before a later line reads it, so this list, like urlSelections
        // and imageSelections, has to stay above the fields that nest it.
        nameAndIdSelections = SelectionLists.of(
            arrayOf(
                nameField,
                FieldSelection("id", idType, null, none, none, none),
            ),
        )

        val urlType = ScalarFieldTypes.of(textType, "url", "name", "type")
        urlSelections = listOf(FieldSelection("url", urlType, null, none, none, none))

        val imageType = ObjectFieldTypes.of(ImageType.type, "image", "name", "type")
        val sizeArguments = ObjectFieldTypes.arguments("size", "name", "size", "MEDIUM", false)
        imageSelections = listOf(FieldSelection("image", imageType, null, none, sizeArguments, urlSelections))

        val playerType = ObjectFieldTypes.of(PlayerType.type, "player", "name", "type")
        // player shares the nameAndIdSelections list itself, so any change to that list also
        // changes what player selects.
        val playerField = FieldSelection("player", playerType, null, none, none, nameAndIdSelections)
        val teamType = ObjectFieldTypes.of(TeamType.type, "team", "name", "type")
        // team nests imageSelections, which gives the path team, image, url.
        val teamField = FieldSelection("team", teamType, null, none, none, imageSelections)
        val valueType = ScalarFieldTypes.of(ValueScalar.type, "value", "name", "type")
        playerTeamValueSelections = SelectionLists.of(
            arrayOf(
                playerField,
                teamField,
                FieldSelection("value", valueType, null, none, none, none),
            ),
        )
    }
}
