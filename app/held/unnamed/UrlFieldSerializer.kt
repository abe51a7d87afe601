/*
 * Converts PlayerImage to and from JSON through a single url string field, using the shared string
 * adapter for the value.
 */
package unnamed

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

internal object UrlFieldSerializer : Adapter<PlayerImage> {

    private val URL_KEYS = listOf("url")

    override fun serialize(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerImage) {
        writer.writeString("url")
        ResponseAdapters.stringAdapter.serialize(writer, customScalarAdapters, value.url)
    }

    override fun deserialize(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerImage {
        var url: String? = null

        // Keeps reading while the next name is "url", so the last value seen wins; any other
        // result stops the loop.
        while (true) {
            when (reader.selectName(URL_KEYS)) {
                0 -> url = ResponseAdapters.stringAdapter.deserialize(reader, customScalarAdapters)
                else -> break
            }
        }

        // If no url was read, url!! throws NullPointerException.
        return PlayerImage(
            url = url!!,
        )
    }
}
