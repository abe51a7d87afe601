package unnamed

// Writes the query variables as JSON; optionFlags only when it is present.
class RegionInfoSerializer : MatchSerializerContract<GetTrendingQuery> {
    companion object {
        @JvmStatic
        fun write(writer: JsonWriter2, customScalarAdapters: ScalarAdapterSet, value: GetTrendingQuery) {
            writer.writeString("country")
            // This one nullable adapter serves country, edition and tzOffset, which are always
            // written, possibly as null.
            val adapter = ResponseAdapters.NULLABLE_VALUE_HOLDER
            adapter.serialize(writer, customScalarAdapters, value.country)
            writer.writeString("edition"); adapter.serialize(writer, customScalarAdapters, value.edition)
            writer.writeString("tzOffset"); adapter.serialize(writer, customScalarAdapters, value.tzOffset)
            val optionFlags = value.optionFlags
            // An absent optionFlags writes neither name nor value, which differs from writing
            // null.
            if (optionFlags is OptionalInput.PresentInput) {
                writer.writeString("optionFlags"); ResponseAdapters.listOf(ResponseAdapters.nullableOf(OptionFlagsInput, false)).serialize(writer, customScalarAdapters, optionFlags)
            }
        }
    }
}
