/*
 * JSON adapter for Card3 that reads the disqusThreadId and __typename fields, then rewinds and
 * parses the same object again as a card fragment.
 */
package unnamed

object DisqusThreadAdapter : Adapter<Card3> {
    /**
     * selectName returns positions in this list: 0 means disqusThreadId and 1 means __typename.
     */
    val names = listOf("disqusThreadId", "__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Card3 {
        var disqusThreadId: String? = null
        var typename: String? = null

        // Reads fields until selectName returns anything other than 0 or 1, which ends the loop.
        loop@ while (true) {
            when (reader.selectName(names)) {
                0 -> disqusThreadId = StringAdapter.fromJson(reader, customScalarAdapters)

                1 -> {
                    typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    continue@loop
                }

                else -> break@loop
            }
        }

        // Rewinding lets CardFragmentAdapter read the object from its start, including the two
        // fields already consumed above.
        reader.rewind()
        val cardFragment = CardFragmentAdapter.fromJson(reader, customScalarAdapters)
        // Either !! throws NullPointerException if that field never appeared in the JSON.
        return Card3(
            disqusThreadId = disqusThreadId!!,
            typename = typename!!,
            cardFragment = cardFragment,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Card3,
    ) {
        // Writes each label string followed by its value, then lets CardFragmentAdapter append the
        // fragment's fields to the same writer.
        writer.writeString("disqusThreadId")
        StringAdapter.toJson(writer, customScalarAdapters, value.disqusThreadId)
        writer.writeString("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        CardFragmentAdapter.toJson(writer, customScalarAdapters, value.cardFragment)
    }
}
