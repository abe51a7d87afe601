/*
 * Reads a Card from one JSON object: it takes disqusThreadId and __typename by name, then hands
 * the whole object to CardFragmentAdapter. toJson writes the same fields back into the object the
 * caller has already opened.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object DisqusThreadAdapter3 : Adapter<Card> {
    val FIELD_NAMES = listOf("disqusThreadId", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Card {
        var disqusThreadId: String? = null
        var typename: String? = null
        while (true) {
            // selectName returns an index into FIELD_NAMES, so 0 and 1 follow its order. Any other
            // result ends the loop.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> disqusThreadId = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                1 -> typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // Rewinding lets the fragment adapter read the object from its start,
                    // including the fields already consumed above.
                    reader.rewind()
                    val cardFragment = CardFragmentAdapter.fromJson(reader, customScalarAdapters)
                    // Both named fields must come before that point, or !! throws.
                    return Card(disqusThreadId!!, typename!!, cardFragment)
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Card) {
        writer.name("disqusThreadId")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.disqusThreadId)
        writer.name("__typename")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // Fragment fields go into the same object, after the two named fields.
        CardFragmentAdapter.toJson(writer, customScalarAdapters, value.cardFragment)
    }
}
