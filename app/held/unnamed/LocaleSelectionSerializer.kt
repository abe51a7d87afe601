/*
 * Writes a PartialMatchPageQuery's variables as key strings, each followed by its value: country
 * and edition through the any adapter, id as a string, and optionFlags only when present.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object LocaleSelectionSerializer : Adapter<PartialMatchPageQuery> {
    @JvmStatic
    fun encode(writer: JsonStreamWriter, adapters: CustomScalarAdapters, value: PartialMatchPageQuery) {
        writer.writeString("country")
        ResponseAdapters.anyAdapter.write(writer, adapters, value.country)
        writer.writeString("edition")
        ResponseAdapters.anyAdapter.write(writer, adapters, value.edition)
        writer.writeString("id")
        ResponseAdapters.stringAdapter.write(writer, adapters, value.id)
        val optionFlags = value.optionFlags
        // An absent optional input writes nothing, so the optionFlags key is left out of the
        // output rather than written as null.
        if (optionFlags is OptionalInput.PresentInput){
            writer.writeString("optionFlags")
            // The present adapter writes the wrapped OptionFlags as one object.
            ResponseAdapters.present(
                ResponseAdapters.nullableOf(
                    BettingConfigJsonAdapter,
                    false
                )
            ).write(writer, adapters, optionFlags)
        }
    }
}
