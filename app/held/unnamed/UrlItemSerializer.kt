/*
 * Converts a PlayerData.Image to and from JSON through a single url field.
 */
package unnamed

import com.apollographql.apollo3.api.json.JsonWriter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
// Reads and writes an image item that only carries a url.
object UrlItemSerializer : Adapter<Any> {
    @JvmField
    val URL_KEYS: List<String> = listOf("url")
    override fun deserialize(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): Any {
        var url: String? = null
        // The loop stops at the first name that is not url. If url never appeared, the !! on
        // return throws a NullPointerException.
        while (reader.selectName(URL_KEYS) == 0) {
            url = ResponseAdapters.ANY_VALUE_HOLDER.deserialize(reader, customScalarAdapters) as String?
        }
        return PlayerData.Image(url!!)
    }
    override fun serialize(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        val image = value as PlayerData.Image
        // Only the url name and value are written; a value that is not a PlayerData.Image makes
        // the cast above throw.
        writer.writeString("url")
        val url = image.url
        ResponseAdapters.ANY_VALUE_HOLDER.serialize(writer, customScalarAdapters, url)
    }
}
