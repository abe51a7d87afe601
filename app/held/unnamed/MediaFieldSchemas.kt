package unnamed

/**
 * Field selections for an entity with an id, a name, an area and two image sizes.
 */
object MediaFieldSchemas {
    /**
     * Selection of `id`.
     */
    val idFields =
        listOf<SelectionNode>(
            FieldNode(
                name = "id",
                type = ScalarFieldBuilder.createSelection(CommonTypes.stringDescriptor, "id", "name", "type"),
                alias = null,
                condition = DefinitionOptions.Default,
                arguments = DefinitionOptions.Default,
                selections = DefinitionOptions.Default
            )
        )

    /**
     * Selection of `url`, used for the large image.
     */
    val urlFields =
        listOf<SelectionNode>(
            FieldNode(
                name = "url",
                type = ScalarFieldBuilder.createSelection(CommonTypes.stringDescriptor, "url", "name", "type"),
                alias = null,
                condition = DefinitionOptions.Default,
                arguments = DefinitionOptions.Default,
                selections = DefinitionOptions.Default
            )
        )

    /**
     * Selection of `url`, used for the medium image.
     */
    val mediaUrlFields =
        listOf<SelectionNode>(
            FieldNode(
                name = "url",
                type = ScalarFieldBuilder.createSelection(CommonTypes.stringDescriptor, "url", "name", "type"),
                alias = null,
                condition = DefinitionOptions.Default,
                arguments = DefinitionOptions.Default,
                selections = DefinitionOptions.Default
            )
        )

    /**
     * Selection of `id`, `name`, `area` and the `image` field aliased as
     * `largeImage` and `mediumImage`.
     */
    val imageSizeFields =
        listOf<SelectionNode>(
            FieldNode(
                name = "id",
                type = ScalarFieldBuilder.createSelection(CommonTypes.stringDescriptor, "id", "name", "type"),
                alias = null,
                condition = DefinitionOptions.Default,
                arguments = DefinitionOptions.Default,
                selections = DefinitionOptions.Default
            ),
            FieldNode(
                name = "name",
                type = ScalarFieldBuilder.createSelection(CommonTypes.stringDescriptor, "name", "name", "type"),
                alias = null,
                condition = DefinitionOptions.Default,
                arguments = DefinitionOptions.Default,
                selections = DefinitionOptions.Default
            ),
            FieldNode(
                name = "area",
                type = CompetitionAreaSchemas.COMPETITION_AREA,
                alias = null,
                condition = DefinitionOptions.Default,
                arguments = DefinitionOptions.Default,
                selections = idFields
            ),
            FieldNode(
                name = "name",
                type = ScalarFieldBuilder.createSelection(CommonTypes.stringDescriptor, "name", "name", "type"),
                alias = null,
                condition = DefinitionOptions.Default,
                arguments = DefinitionOptions.Default,
                selections = DefinitionOptions.Default
            ),
            FieldNode(
                name = "image",
                type = ObjectFieldBuilder.create(ImageTypes.IMAGE, "image", "name", "type"),
                alias = "largeImage",
                condition = DefinitionOptions.Default,
                arguments = ObjectFieldBuilder.createArgument("size", "name", "size", "LARGE", false),
                selections = urlFields
            ),
            FieldNode(
                name = "image",
                type = ObjectFieldBuilder.create(ImageTypes.IMAGE, "image", "name", "type"),
                alias = "mediumImage",
                condition = DefinitionOptions.Default,
                arguments = ObjectFieldBuilder.createArgument("size", "name", "size", "MEDIUM", false),
                selections = mediaUrlFields
            )
        )
}
