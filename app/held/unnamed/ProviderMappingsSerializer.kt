package unnamed

/**
 * Adapter for the [MappingFragment] object.
 */
object ProviderMappingsSerializer : x9<MappingFragment> {
    /**
     * The list of keys used to map the object fields to the JSON data.
     */
    val PROVIDER_MAPPINGS_KEYS = listOf(
        "providerMappings"
    )

    /**
     * Converts the JSON data to a [MappingFragment] object.
     */
    fun readProviderMappings(
        reader: hv8,
        customScalarAdapters: od4,
    ): MappingFragment {
        // A repeated key overwrites the earlier value.
        var mappingsTemp: List<Any?>? = null

        while (true) {
            // Only 0, the position of "providerMappings" in the key list, is read, and any other
            // result ends the loop.
            when (reader.R1(PROVIDER_MAPPINGS_KEYS)) {
                0 -> mappingsTemp = ScalarAdapters.optionalOf(ScalarAdapters.nullableOf(ProviderMappingAdapter, false)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws if the field never appeared.
        return MappingFragment(
            mappings = mappingsTemp!!
        )
    }

    /**
     * Converts the [MappingFragment] object to JSON data.
     */
    fun writeProviderMappings(writer: JsonStreamWriter, customScalarAdapters: od4,
                              value: MappingFragment) {
        // Uses the same key and adapter chain as the reader, so the output reads back.
        writer.writeString("providerMappings")
        ScalarAdapters.optionalOf(ScalarAdapters.nullableOf(ProviderMappingAdapter, false)).b(writer, customScalarAdapters, value.mappings)
    }
}
