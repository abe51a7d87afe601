/*
 * Converts an Author between JSON and object form, combining its id and __typename fields with a
 * fragment that TeamAdapter reads from the same JSON object.
 */
package unnamed

import unnamed.ReferenceQuery.Author
import com.apollographql.apollo3.api.Adapter

object ReferenceAdapter : Adapter<Author> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Author {
        var _id: String? = null
        var _typename: String? = null
        loop@ while (true) {
            when (reader.selectName(responseNames)) {
                0 -> _id = stringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _typename = stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Returns the reader to the object's start so TeamAdapter can read the fragment fields,
        // including the ones already consumed above.
        reader.rewind()
        val _authorFragment = TeamAdapter.fromJson(reader, customScalarAdapters)
        return Author(
                id = _id!!,
                typename = _typename!!,
                authorFragment = _authorFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Author) {
        writer.name("id")
        stringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("__typename")
        stringAdapter.toJson(writer, customScalarAdapters, value.typename)

        // The fragment's fields are written into the same object after id and __typename, not
        // nested under a name.
        TeamAdapter.toJson(writer, customScalarAdapters, value.authorFragment)
    }

    val responseNames = listOf("id", "__typename")
}
