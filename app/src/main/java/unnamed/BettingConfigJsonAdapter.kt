package unnamed

import com.apollographql.apollo3.api.Optional as OptionalInput
import com.apollographql.apollo3.api.json.JsonWriter as JsonStreamWriter
import unnamed.OptionFlags as OptionFlagsInput

object BettingConfigJsonAdapter : JsonAdapter<OptionFlagsInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): OptionFlagsInput {
        // This is an input-only type, so reading it is never valid and fromJson always throws.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonStreamWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OptionFlagsInput,
    ) {
        val bettingContentAllowed = value.bettingContentAllowed
        // An absent optional input writes nothing, so the key is omitted rather than sent as null.
        if (bettingContentAllowed is OptionalInput.Present) {
            writer.writeName("bettingContentAllowed")
            ResponseAdapters
                .present(ResponseAdapters.booleanAdapter)
                .toJson(writer, customScalarAdapters, bettingContentAllowed)
        }
    }
}
