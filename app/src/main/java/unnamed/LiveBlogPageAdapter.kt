/*
 * Converts the query's Data object to and from JSON through one field, liveBlogPage, whose value
 * is handled by LiveBlogPageJsonAdapter. fromJson matches keys by their position in fieldNames;
 * toJson writes that same key back.
 */
package unnamed

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed.GetLiveBlogDetailQuery.Data
import unnamed.GetLiveBlogDetailQuery.LiveBlogPage
import com.apollographql.apollo3.api.Adapter

object LiveBlogPageAdapter : Adapter<Data> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var _liveBlogPage: LiveBlogPage? = null
        // Reads fields until selectName returns an index outside fieldNames.
        loop@ while (true) {
            when (reader.selectName(fieldNames) ) {
                0 -> _liveBlogPage = ResponseAdapters.nullableOf(LiveBlogPageJsonAdapter, false).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The !! throws if liveBlogPage was missing or null, although the field adapter itself
        // accepts null.
        return Data(
                liveBlogPage = _liveBlogPage!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("liveBlogPage")
        // No beginObject or endObject is called here, so only the key and its value are written.
        ResponseAdapters.nullableOf(LiveBlogPageJsonAdapter, false).toJson(writer, customScalarAdapters, value.liveBlogPage)
    }

    /**
     * selectName returns positions in this list, so liveBlogPage must stay at index 0 to match the
     * branch in fromJson.
     */
    val fieldNames = listOf("liveBlogPage")
}
