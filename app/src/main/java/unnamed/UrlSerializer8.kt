package unnamed

import com.apollographql.apollo3.api.json.JsonWriter as JsonStreamWriter

object UrlSerializer8 : JsonAdapter<BigMatchFragment.Image> {
    private val KEYS = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BigMatchFragment.Image {
        var url: String? = null
        while (true) {
            // Any result other than 0 ends the loop, so only url is read.
            when (reader.selectName(KEYS)) {
                0 -> url = ScalarAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws if url was absent or null in the JSON.
        return BigMatchFragment.Image(url = url!!)
    }

    override fun toJson(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: BigMatchFragment.Image) {
        writer.name("url")
        ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
