/*
 * Apollo adapter for the news archive of GetNewsArchivePageQuery: the archive carries only a
 * paginated news fragment, so fromJson rewinds the reader and lets NewsSerializer read that
 * fragment, while toJson hands the same fragment straight to NewsSerializer.
 */
package unnamed

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object RecordSerializer2 : Adapter<GetNewsArchivePageQuery.Archive> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNewsArchivePageQuery.Archive {
        // Read the fragment from the start of the object again.
        reader.rewind()
        return GetNewsArchivePageQuery.Archive(
            paginatedNewsFragment = NewsSerializer.readNews(
                reader,
                customScalarAdapters
            ),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetNewsArchivePageQuery.Archive) {
        NewsSerializer.writeNews(writer, customScalarAdapters, value.paginatedNewsFragment)
    }
}
