/*
 * Converts CardFragment.Author from and to JSON. fromJson reads id and __typename itself, then
 * calls rewind and passes the reader to TeamAdapter for authorFragment. toJson writes both
 * strings, followed by TeamAdapter's output.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameIdAdapter : Adapter<CardFragment.Author> {
    private val FIELD_NAMES = listOf("id", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CardFragment.Author {
        var _id: String? = null
        var _typename: String? = null
        while(true) {
            // Result 0 reads id and result 1 reads __typename, matching their order in
            // FIELD_NAMES; any other result stops the loop.
            when(reader.selectName(FIELD_NAMES)) {
                0 -> _id = ScalarAdapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _typename = ScalarAdapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        reader.rewind()
        val authorFragment = TeamAdapter.fromJson(reader, customScalarAdapters)

        // A missing id or __typename throws NullPointerException here, after TeamAdapter has
        // already run.
        return CardFragment.Author(
            id = _id!!,
            typeName = _typename!!,
            authorFragment = authorFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CardFragment.Author) {
        writer.writeString("id")
        ScalarAdapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.writeString("__typename")
        ScalarAdapters.StringAdapter.toJson(writer, customScalarAdapters, value.typeName)
        TeamAdapter.toJson(writer, customScalarAdapters, value.authorFragment)
    }
}
