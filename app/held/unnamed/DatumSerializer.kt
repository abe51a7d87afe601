/*
 * Converts MatchFormResult.Holder to and from JSON through MatchesStats_ResponseAdapter, wrapping
 * the parsed response on decode and passing its wrapped value back out on encode.
 */
package unnamed

private object DatumSerializer : ObjectDeserializer<MatchFormResult.Holder> {

    override fun decode(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchFormResult.Holder {
        reader.rewind()
        return MatchesStats_ResponseAdapter.fromJson(reader, customScalarAdapters)
            .run(MatchFormResult::Holder)
    }

    override fun encode(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchFormResult.Holder) {
        val names = MatchesStats_ResponseAdapter.RESPONSE_NAMES
        MatchesStats_ResponseAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}
