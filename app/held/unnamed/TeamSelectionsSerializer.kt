/*
 * Reads and writes GetMatchPageQuery.Market as JSON. fromJson picks each field by its index in
 * KEYS, and toJson writes both fields in KEYS order using the same adapters.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object TeamSelectionsSerializer : Adapter<GetMatchPageQuery.Market> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchPageQuery.Market {
        var headline: String? = null
        var selections: List<GetMatchPageQuery.Selection>? = null

        loop@ while (true) {
            // Index 0 is "headline" and index 1 is "selections", matching their positions in KEYS.
            // Reading stops at the first other index. If a key repeats, its later value replaces
            // the earlier one.
            when (reader.selectName(KEYS)) {
                0 -> headline = ScalarAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
                1 -> selections = ScalarAdapters.optionalOf(ScalarAdapters.nullableOf(TabsSerializer, false)).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // If either field was never read, `!!` throws a NullPointerException instead of building a
        // partial Market.
        return GetMatchPageQuery.Market(
            headline!!,
            selections!!
        )
    }

    override fun toJson(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchPageQuery.Market) {
        writer.name("headline")
        ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.headline)
        writer.name("selections")
        ScalarAdapters.optionalOf(ScalarAdapters.nullableOf(TabsSerializer, false)).toJson(writer, customScalarAdapters,
            value.selections
        )
    }

    @JvmField
    val KEYS: List<String> = listOf("headline", "selections")
}
