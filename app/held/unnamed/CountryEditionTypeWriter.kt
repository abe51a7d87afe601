/*
 * Writes the variables of a GetNewsArchivePageByTypeStatusQuery to a JSON stream: three required
 * fields, then two optional ones that appear only when set.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
class CountryEditionTypeWriter : Adapter<GetNewsArchivePageByTypeStatusQuery> {
    companion object {
        @JvmStatic
        fun encode(jsonStreamWriter: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: GetNewsArchivePageByTypeStatusQuery) {
            // country, edition and type are always written. In this writer, writeString emits the
            // key and value emits type's raw value.
            jsonStreamWriter.writeString("country")
            // country and edition go through anyAdapter, so the JSON shape of each follows
            // whatever runtime value the query holds.
            ScalarAdapters.anyAdapter.toJson(jsonStreamWriter, customScalarAdapters, value.country)

            jsonStreamWriter.writeString("edition")
            ScalarAdapters.anyAdapter.toJson(jsonStreamWriter, customScalarAdapters, value.edition)

            jsonStreamWriter.writeString("type")
            jsonStreamWriter.value(value.type.rawValue)

            // Optional fields follow one rule: the key and value are written only for
            // Optional.Present. Any other Optional leaves the key out entirely instead of writing
            // a null.
            val pageNumber = value.pageNumber
            if (pageNumber is Optional.Present<*>) {
                jsonStreamWriter.writeString("pageNumber")
                ScalarAdapters.listOf(ScalarAdapters.intAdapter).toJson(jsonStreamWriter, customScalarAdapters, pageNumber)
            }
            val optionFlags = value.optionFlags
            if (optionFlags is Optional.Present<*>) {
                jsonStreamWriter.writeString("optionFlags")
                // Each list element may be null. nullableOf wraps
                // BettingConfigJsonAdapter.INSTANCE so that null entries are written instead of
                // reaching that adapter.
                ScalarAdapters.listOf(ScalarAdapters.nullableOf(BettingConfigJsonAdapter.INSTANCE, false)).toJson(jsonStreamWriter, customScalarAdapters, optionFlags)
            }
        }
    }
}
