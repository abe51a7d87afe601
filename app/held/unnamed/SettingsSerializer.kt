/*
 * Writes a GetCompetitionPageQuery's variables to a JSON writer, each name written before its
 * value. Country and edition go through the any adapter, and pageId goes out as a string under the
 * name id. OptionFlags is written as a list of nullable option-flag inputs.
 */
package unnamed

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter

public class SettingsSerializer : Adapter<GetCompetitionPageQuery> {

    public companion object {
        @JvmStatic
        public fun encode(
            writer: JsonStreamWriter,
            scalarAdapters: CustomScalarAdapters,
            value: GetCompetitionPageQuery,
        ) {
            writer.writeString("country")
            ScalarAdapters.anyAdapter.toJson(writer, scalarAdapters, value.country)
            writer.writeString("edition")
            ScalarAdapters.anyAdapter.toJson(writer, scalarAdapters, value.edition)
            writer.writeString("id")
            ScalarAdapters.stringAdapter.toJson(writer, scalarAdapters, value.pageId)
            val optionFlags = value.optionFlags
            // When optionFlags is not a PresentInput, neither its name nor a value is written, so
            // the key is left out entirely.
            if (optionFlags is OptionalInput.PresentInput) {
                writer.writeString("optionFlags")
                ScalarAdapters.listOf(
                    ScalarAdapters.nullableOf(OptionFlagsInputAdapter, false)
                ).toJson(writer, scalarAdapters, optionFlags)
            }
        }
    }
}
