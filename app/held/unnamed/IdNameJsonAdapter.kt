/*
 * Converts a PartialMatchFragment.Round to and from JSON, mapping the id and name fields through
 * NAMES and writing them in the same id-then-name order.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object IdNameJsonAdapter : Adapter<PartialMatchFragment.Round> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PartialMatchFragment.Round {
        var roundId: String? = null
        var name: String? = null

        // The loop ends at the first name not in NAMES.
        while (true) {
            // selectName gives the field's position in NAMES, so 0 is id and 1 is name; reordering
            // NAMES shifts which variable gets each value.
            when (reader.selectName(NAMES)) {
                0 -> roundId = ScalarAdapters.stringBinding.fromJson(reader, customScalarAdapters)
                1 -> name = ScalarAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing "name" throws a NullPointerException here, while roundId may stay null.
        return PartialMatchFragment.Round(roundId = roundId, name = name!!)
    }

    override fun toJson(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: PartialMatchFragment.Round) {
        writer.writeString("id")
        ScalarAdapters.stringBinding.toJson(writer, customScalarAdapters, value.roundId)

        writer.writeString("name")
        ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    /**
     * Field order here must match the indices handled in fromJson.
     */
    @JvmField
    val NAMES = listOf("id", "name")
}
