/*
 * Writes a GetTrendingQuery's variables as named JSON fields. country, edition and tzOffset are
 * always written through the nullable adapter. optionFlags is written only when its Optional is
 * Present, so an absent value leaves the field out entirely.
 */
package unnamed

import com.apollographql.apollo3.api.Optional

// Writes the query variables as JSON; optionFlags only when it is present.
class RegionInfoSerializer {
    companion object {
        @JvmStatic
        fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTrendingQuery) {
            writer.name("country")
            val adapter = ResponseAdapters.NullableAnyAdapter
            adapter.toJson(writer, customScalarAdapters, value.country)
            writer.name("edition"); adapter.toJson(writer, customScalarAdapters, value.edition)
            writer.name("tzOffset"); adapter.toJson(writer, customScalarAdapters, value.tzOffset)
            val optionFlags = value.optionFlags
            // Absent optionFlags produce neither a name nor a value, unlike the three fields
            // above.
            if (optionFlags is Optional.Present) {
                writer.name("optionFlags"); ResponseAdapters.present(ResponseAdapters.nullableOf(BettingConfigJsonAdapter, false)).toJson(writer, customScalarAdapters, optionFlags)
            }
        }
    }
}
