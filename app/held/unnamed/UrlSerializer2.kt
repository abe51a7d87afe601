package unnamed

object UrlSerializer2 : JsonAdapter<PartialMatchFragment.Image> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun deserialize(reader: JsonReader, adapters: CustomScalarAdapters): PartialMatchFragment.Image {
        var url: String? = null

        // Any result other than 0 ends the loop; a repeated url overwrites the earlier value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> url = ScalarAdapters.stringAdapter.deserialize(reader, adapters)
                else -> break
            }
        }

        // A missing url throws here through the non-null assertion.
        return PartialMatchFragment.Image(
            url = url!!
        )
    }

    override fun serialize(writer: JsonStreamWriter, adapters: CustomScalarAdapters, value: PartialMatchFragment.Image) {
        writer.writeString("url")
        ScalarAdapters.stringAdapter.serialize(writer, adapters, value.url)
    }
}
