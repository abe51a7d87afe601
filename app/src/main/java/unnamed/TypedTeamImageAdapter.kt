/*
 * Reads and writes the TypedTeamImage object of GetPlayerPageQuery as JSON with a single url
 * string field, through Apollo's Adapter interface.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import unnamed.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedTeamImageAdapter : Adapter<GetPlayerPageQuery.TypedTeamImage> {
    val responseNames = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayerPageQuery.TypedTeamImage {
        var url: String? = null
        // selectName returns 0 only for "url", so reading stops at the first other field; url!!
        // then throws if no url value was read.
        while (reader.selectName(responseNames) == 0) {
            url = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        return GetPlayerPageQuery.TypedTeamImage(url!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerPageQuery.TypedTeamImage) {
        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
