/*
 * Writes a MatchQuery's variables as JSON fields through the matching response adapters. Country,
 * edition and id are always written. pageNumber and optionFlags are written only when they are
 * present optional inputs.
 */
package unnamed

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter

object MatchQuerySerializer : Adapter<MatchQuery> {
    @JvmStatic
    fun serialize(writer: JsonStreamWriter, scalarAdapters: CustomScalarAdapters, value: MatchQuery) {
        writer.writeName("country")
        ResponseAdapters.stringAdapter.writeValue(writer, scalarAdapters, value.country)
        writer.writeName("edition")
        ResponseAdapters.stringAdapter.writeValue(writer, scalarAdapters, value.edition)
        writer.writeName("id")
        // id uses the untyped adapter rather than the string one used for country and edition.
        ResponseAdapters.anyAdapter.writeValue(writer, scalarAdapters, value.id)
        val pageNumber = value.pageNumber
        // An absent pageNumber is skipped entirely, so its field is left out rather than written
        // as null.
        if (pageNumber is OptionalInput.PresentInput) {
            writer.writeName("pageNumber")
            ResponseAdapters.present(ResponseAdapters.intBinding).writeValue(writer, scalarAdapters, pageNumber)
        }
        val optionFlags = value.optionFlags
        // Same for optionFlags, one OptionFlags object.
        if (optionFlags is OptionalInput.PresentInput) {
            writer.writeName("optionFlags")
            // nullableOf wraps the config adapter, so a present optionFlags whose value is null
            // can still be written.
            ResponseAdapters.present(ResponseAdapters.nullableOf(BettingConfigJsonAdapter, false))
                .writeValue(writer, scalarAdapters, optionFlags)
        }
    }
}
