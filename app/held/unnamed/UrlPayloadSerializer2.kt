/*
 * Converts a FloatingPayload.Url to and from JSON through a single url field.
 */
package unnamed

import com.apollographql.apollo3.api.json.JsonWriter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
// Reads and writes a payload that only carries a url.
object UrlPayloadSerializer2 : Adapter<Any> {
    @JvmField
    val URL_KEYS: List<String> = listOf("url")

    override fun deserialize(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): Any {
        var url: String? = null
        loop@ while (true) {
            // selectName returns 0 for url, and any other index ends reading; a repeated url key
            // keeps the last value read.
            val index = reader.selectName(URL_KEYS)
            when (index) {
                0 -> url = ResponseAdapters.ANY_VALUE_HOLDER.deserialize(reader, customScalarAdapters) as String?
                else -> break@loop
            }
        }
        // A missing url makes this !! throw instead of building an empty payload.
        return FloatingPayload.Url(url!!)
    }

    override fun serialize(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        // A value of another type makes the cast throw, and a null value fails at the !! below.
        val payload = value as FloatingPayload.Url?
        writer.writeString("url")
        val res = payload!!.url
        ResponseAdapters.ANY_VALUE_HOLDER.serialize(writer, customScalarAdapters, res)
    }
}
