/*
 * Converts the headline-and-cards data of MostReadFragment to and from JSON, matching field names
 * through the RESPONSE_NAMES list.
 */
package unnamed

public object PageAdapter : Adapter<MostReadFragment.MostReadData> {
    @JvmField
    public val RESPONSE_NAMES: List<String> = listOf("headline", "cards")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MostReadFragment.MostReadData {
        var headline: String? = null
        var cards: List<MostReadFragment.Card1>? = null

        while (true) {
            // selectName gives the field's index in RESPONSE_NAMES: 0 is headline and 1 is cards.
            // Any other result ends the loop and builds the object.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> headline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Cards are read as a list, with each element decoded by the object adapter.
                1 -> cards = DisqusThreadAdapter2.obj(true).list().fromJson(reader, customScalarAdapters)
                else -> {
                    // The headline may stay null, but if the cards field never appeared, !! throws
                    // NullPointerException.
                    return MostReadFragment.MostReadData(headline, cards!!)
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MostReadFragment.MostReadData) {
        val fragment = value
        // Only names and values are written, in RESPONSE_NAMES order; the caller opens and closes
        // the enclosing object.
        writer.name("headline")
        NullableStringAdapter.toJson(writer, customScalarAdapters, fragment.headline)
        writer.name("cards")
        DisqusThreadAdapter2.obj(true).list().toJson(writer, customScalarAdapters, fragment.cards)
    }
}
