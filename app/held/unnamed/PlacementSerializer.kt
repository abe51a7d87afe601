/*
 * An Apollo adapter that reads and writes an OffersState.Offer as four keyed fields: bookmaker,
 * cta, term and title. Nested objects go to their own codecs, and the strings go to the shared
 * string adapter.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
internal object PlacementSerializer : Adapter<OffersState.Offer> {
    /**
     * The when below maps indexes 0 to 3 to these entries in this order, so reordering the list
     * would mismatch fields.
     */
    val KEYS = listOf(
        "bookmaker",
        "cta",
        "term",
        "title"
    )

    override fun deserialize(
        reader: hv8,
        adapters: od4,
    ): OffersState.Offer {
        var bookmaker: OffersState.Bookmaker? = null
        var cta: OffersState.Cta? = null
        var term: String? = null
        var title: String? = null

        // Each branch overwrites the earlier value for its field, and any index outside 0 to 3
        // ends the loop.
        while (true) {
            when (reader.R1(KEYS)) {
                0 -> bookmaker = ResponseAdapters.nullableOf(BookmakerJsonCodec, false).deserialize(reader, adapters)
                1 -> cta = ResponseAdapters.nullableOf(TextLinkJsonCodec, false).deserialize(reader, adapters)
                2 -> term = ResponseAdapters.stringAdapter.deserialize(reader, adapters)
                3 -> title = ResponseAdapters.stringAdapter.deserialize(reader, adapters)
                else -> break
            }
        }

        // Every field must have been read by this point; a field that is still null makes its !!
        // throw a NullPointerException.
        return OffersState.Offer(
            bookmaker!!,
            cta!!,
            term!!,
            title!!
        )
    }

    override fun serialize(
        writer: JsonStreamWriter,
        adapters: od4,
        value: OffersState.Offer,
    ) {
        // Each field's key string is written before its value, always in the same order as KEYS.
        writer.writeString("bookmaker")
        ResponseAdapters.nullableOf(BookmakerJsonCodec, false).serialize(writer, adapters, value.bookmaker)

        writer.writeString("cta")
        ResponseAdapters.nullableOf(TextLinkJsonCodec, false).serialize(writer, adapters, value.cta)

        writer.writeString("term")
        ResponseAdapters.stringAdapter.serialize(writer, adapters, value.term)

        writer.writeString("title")
        ResponseAdapters.stringAdapter.serialize(writer, adapters, value.title)
    }
}
