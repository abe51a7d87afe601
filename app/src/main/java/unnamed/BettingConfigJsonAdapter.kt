/*
 * Serialises the OptionFlags input type, writing bettingContentAllowed only when it is
 * Optional.Present; reading is not supported.
 */
package unnamed

import unnamed.OptionFlags as OptionFlagsInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter

object BettingConfigJsonAdapter : Adapter<OptionFlagsInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): OptionFlagsInput {
        // Input types are only ever written, so any read fails here.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OptionFlagsInput,
    ) {
        val bettingContentAllowed = value.bettingContentAllowed
        // An absent value writes neither name nor value, so the field is left out of the object
        // instead of being sent as null.
        if (bettingContentAllowed is Optional.Present) {
            writer.writeName("bettingContentAllowed")
            ResponseAdapters
                .present(ResponseAdapters.booleanAdapter)
                .toJson(writer, customScalarAdapters, bettingContentAllowed)
        }
    }
}
