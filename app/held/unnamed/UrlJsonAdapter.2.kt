/*
 * Reads and writes ContentItem.Image as a JSON object whose only handled field is url; fromJson
 * matches names against RESPONSE_NAMES, and toJson writes the name and then the string value.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object UrlJsonAdapter : Adapter<ContentItem.Image> {
    @JvmField
    val RESPONSE_NAMES = listOf(
        "url"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentItem.Image {
        var _url: String? = null

        while(true) {
            // selectName returns the index into RESPONSE_NAMES. Any other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                // A repeated url field overwrites the earlier value, so the last one read wins.
                0 -> _url = ScalarAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws NullPointerException when no url field was read.
        return ContentItem.Image(
            url = _url!!
        )
    }

    override fun toJson(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: ContentItem.Image) {
        // Writes only the url field.
        writer.writeString("url")
        ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
