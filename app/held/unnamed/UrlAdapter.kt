/*
 * Reads and writes GetMatchPageQuery.Image as a JSON object with a single url field, using the
 * shared string scalar adapter.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
internal object UrlAdapter : Adapter<GetMatchPageQuery.Image> {
    val fieldNames = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchPageQuery.Image {
        var url: String? = null
        // Reading stops at the first name that selectName does not map to index 0. If no url was
        // read, url!! then throws.
        loop@while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> url = ScalarAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return GetMatchPageQuery.Image(url!!)
    }

    override fun toJson(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchPageQuery.Image) {
        writer.writeString("url")
        ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
