package unnamed

internal object TeamAdapter : MatchSerializerContract<Team> {
    /**
     * The order here must match the indices 0 to 4 in fromJson.
     */
    private val fieldNames = listOf("id", "name", "editorialTeam", "image", "__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Team {
        var id: String? = null
        var name: String? = null
        var editorialTeam: String? = null
        var image: Team.Image? = null
        var __typename: String? = null
        // Any selectName result outside 0 to 4 ends the loop. Duplicate names keep the last value.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> id = ResponseAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = ResponseAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
                2 -> editorialTeam = ResponseAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
                // image is the only nullable field and may be absent or null.
                3 -> image = ResponseAdapters.bindingOf(
                    ResponseAdapters.nullableOf(
                        UrlAdapter,
                        false,
                    ),
                ).fromJson(reader, customScalarAdapters)

                4 -> __typename = ResponseAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing id, name, editorialTeam or __typename throws NullPointerException.
        return Team(
            id = id!!,
            name = name!!,
            editorialTeam = editorialTeam!!,
            image = image,
            __typename = __typename!!,
        )
    }

    /**
     * Writes fields in fieldNames order. image is always written, even when it is null.
     */
    override fun toJson(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: Team) {
        writer.writeString("id")
        ResponseAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.writeString("name")
        ResponseAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.writeString("editorialTeam")
        ResponseAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.editorialTeam)
        writer.writeString("image")
        ResponseAdapters.bindingOf(
            ResponseAdapters.nullableOf(
                UrlAdapter,
                false,
            ),
        ).toJson(writer, customScalarAdapters, value.image)
        writer.writeString("__typename")
        ResponseAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
