/*
 * Reads and writes AuthorFragment, imported here as Team, as JSON. fromJson fills five local
 * variables according to the index selectName returns for each key, then builds a Team from them.
 * toJson writes the same five fields in a fixed order. id, name, editorialTeam and __typename are
 * required strings, while image is optional and passes through AuthorImageAdapter wrapped by
 * nullableOf.
 */
package unnamed

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import unnamed.AuthorFragment as Team
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter

internal object TeamAdapter : Adapter<Team> {
    private val fieldNames = listOf("id", "name", "editorialTeam", "image", "__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Team {
        var id: String? = null
        var name: String? = null
        var editorialTeam: String? = null
        var image: Team.Image? = null
        var __typename: String? = null
        while (true) {
            // The result is the key's index in fieldNames, and any value outside 0 to 4 ends the
            // loop through break. A repeated key overwrites the earlier value.
            when (reader.selectName(fieldNames)) {
                0 -> id = ResponseAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = ResponseAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
                2 -> editorialTeam = ResponseAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
                // The nullableOf wrapper lets a JSON null produce a null image.
                3 -> image = ResponseAdapters.bindingOf(
                    ResponseAdapters.nullableOf(
                        AuthorImageAdapter,
                        false,
                    ),
                ).fromJson(reader, customScalarAdapters)

                4 -> __typename = ResponseAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A required field that never appeared leaves its variable null, and its !! throws
        // NullPointerException here. A missing image simply stays null.
        return Team(
            id = id!!,
            name = name!!,
            editorialTeam = editorialTeam!!,
            image = image,
            __typename = __typename!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Team) {
        writer.name("id")
        ResponseAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        ResponseAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("editorialTeam")
        ResponseAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.editorialTeam)
        writer.name("image")
        // Writes image through the same nullable wrapper used when reading, so a null image is
        // written as well.
        ResponseAdapters.bindingOf(
            ResponseAdapters.nullableOf(
                AuthorImageAdapter,
                false,
            ),
        ).toJson(writer, customScalarAdapters, value.image)
        writer.name("__typename")
        ResponseAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
