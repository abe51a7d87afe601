/*
 * Apollo adapter for GetTrendingQuery.Logo2 that holds only its urlWithSize field, so both reading
 * and writing are delegated to ThumbnailSerializer.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader

object CommentSerializer : Adapter<GetTrendingQuery.Logo2> {

    override fun deserialize(reader: JsonReader, adapters: ScalarAdapters): GetTrendingQuery.Logo2 {
        // Rewinds the reader first so that ThumbnailSerializer reads the current object from its
        // start.
        reader.rewind()
        val urlWithSize = ThumbnailSerializer.decode(reader, adapters)
        return GetTrendingQuery.Logo2(urlWithSize)
    }

    override fun serialize(writer: JsonStreamWriter, adapters: ScalarAdapters, value: GetTrendingQuery.Logo2) {
        val logo = value
        ThumbnailSerializer.encode(writer, adapters, logo.urlWithSize)
    }
}
