/*
 * Reads and writes CardFragment.Tag: name and __typename are read by field selection, then the
 * reader is rewound so UnknownFieldCodec reads the tag fragment from the same object; writing
 * emits both strings and then the fragment.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
/**
 * Adapter for [CardFragment.Tag].
 */
object NamedTypeAdapter : Adapter<CardFragment.Tag> {
    val FIELD_NAMES = listOf("name", "__typename")

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CardFragment.Tag {
        var name: String? = null
        var typeName: String? = null
        while (true) {
            // selectName gives an index into FIELD_NAMES; 0 is name, 1 is __typename, and any
            // other result ends the loop.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> name = ScalarAdapters.stringAdapter.read(reader, customScalarAdapters)
                1 -> typeName = ScalarAdapters.stringAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewinding lets UnknownFieldCodec read the object again after the two fields were
        // consumed.
        reader.rewind()
        val tagFragment = UnknownFieldCodec.read(reader, customScalarAdapters)
        // Throws NullPointerException if name or __typename was missing from the object.
        return CardFragment.Tag(
            /* name = */ name!!,
            /* typeName = */ typeName!!,
            /* tagFragment = */ tagFragment,
        )
    }

    override fun write(
        writer: JsonStreamWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CardFragment.Tag,
    ) {
        writer.writeString("name")
        ScalarAdapters.stringAdapter.write(writer, customScalarAdapters, value.name)
        writer.writeString("__typename")
        ScalarAdapters.stringAdapter.write(writer, customScalarAdapters, value.typeName)
        // The fragment's fields follow the two strings in the same writer.
        UnknownFieldCodec.write(writer, customScalarAdapters, value.tagFragment)
    }
}
