/*
 * Writes and reads the Card2 response shape through Apollo's Adapter API. Two string fields are
 * matched by name, and then the card fragment fields are read from the same JSON object.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object DisqusThreadAdapter5 : Adapter {

    override fun toJson(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: Card2) {
        writer.writeString("disqusThreadId")
        ResponseAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.disqusThreadId)
        writer.writeString("__typename")
        ResponseAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.typename)
        CardFragmentAdapter.toJson(writer, customScalarAdapters, value.cardFragment)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Card2 {
        var disqusThreadId: String? = null
        var typename: String? = null
        while (true) {
            // selectName gives the index in RESPONSE_NAMES for a matched key, so the key order in
            // the JSON does not matter. Any other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> disqusThreadId = ResponseAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
                1 -> typename = ResponseAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewinding lets CardFragmentAdapter read the same object again from its start, including
        // the fields already consumed above.
        reader.rewind()
        val cardFragment = CardFragmentAdapter.fromJson(reader, customScalarAdapters)

        // If either field is missing from the JSON, the !! here throws a NullPointerException.
        return Card2(
            disqusThreadId = disqusThreadId!!,
            typename = typename!!,
            cardFragment = cardFragment
        )
    }

    /**
     * The order matters: indices 0 and 1 must match the branches in fromJson.
     */
    val RESPONSE_NAMES = listOf("disqusThreadId", "__typename")
}
