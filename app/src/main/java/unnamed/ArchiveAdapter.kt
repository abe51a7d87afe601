package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** GetNewsArchivePage's archive object: its fields are the paginatedNewsFragment spread, read by [NewsSerializer]. */
object ArchiveAdapter : Adapter<GetNewsArchivePageQuery.Archive> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNewsArchivePageQuery.Archive =
        GetNewsArchivePageQuery.Archive(NewsSerializer.fromJson(reader, customScalarAdapters))

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetNewsArchivePageQuery.Archive) =
        NewsSerializer.toJson(writer, customScalarAdapters, value.paginatedNewsFragment)
}
