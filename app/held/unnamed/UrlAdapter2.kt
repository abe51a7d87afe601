/*
 * Reads and writes a CompetitionDto.Url holding only a url string, using the string scalar adapter
 * for the value.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
internal object UrlAdapter : Adapter<CompetitionDto.Url> {
    private val URL_KEYS = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompetitionDto.Url {
        var url: String? = null

        // Result 0, the index of "url" in URL_KEYS, reads the value, and any other result ends the
        // loop; for {"url":"a"} the first call reads "a" and the next call breaks.
        while (true) {
            when (reader.selectName(URL_KEYS)) {
                0 -> url = ScalarAdapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws NullPointerException when no url value was read before the loop ended.
        return CompetitionDto.Url(url = url!!)
    }

    override fun toJson(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: CompetitionDto.Url) {
        writer.writeString("url")
        ScalarAdapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
