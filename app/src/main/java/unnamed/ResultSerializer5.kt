package unnamed

import com.apollographql.apollo3.api.json.JsonWriter
import unnamed.GetVideosArchiveForTeamQuery as VideosArchiveQuery

object ResultSerializer5 : MatchSerializerContract<VideosArchiveQuery.VideosArchive> {
    override fun fromJson(reader: JsonReader, context: SerializerContext): VideosArchiveQuery.VideosArchive {
        // Rewinds so NewsSerializer reads the whole object from its start.
        reader.rewind()
        val paginatedNewsFragment = NewsSerializer.readNews(reader, context)
        return VideosArchiveQuery.VideosArchive(paginatedNewsFragment)
    }

    override fun toJson(writer: JsonWriter, context: SerializerContext, value: VideosArchiveQuery.VideosArchive) {
        val realValue = value as VideosArchiveQuery.VideosArchive

        NewsSerializer.writeNews(writer, context, realValue.paginatedNewsFragment)
    }

}
