/*
 * Converts the videos-archive field of the team videos query between JSON and its model by handing
 * all field work to NewsSerializer. Reading wraps the paginated news fragment in a VideosArchive,
 * and writing emits that fragment through NewsSerializer.
 */
package unnamed

import com.apollographql.apollo3.api.json.JsonWriter
import unnamed.GetVideosArchiveForTeamQuery as VideosArchiveQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object ResultSerializer5 : Adapter<VideosArchiveQuery.VideosArchive> {
    override fun fromJson(reader: JsonReader, context: CustomScalarAdapters): VideosArchiveQuery.VideosArchive {
        // Rewinds so NewsSerializer reads the whole object from its start.
        reader.rewind()
        // The resulting VideosArchive holds nothing but this fragment.
        val paginatedNewsFragment = NewsSerializer.readNews(reader, context)
        return VideosArchiveQuery.VideosArchive(paginatedNewsFragment)
    }

    override fun toJson(writer: JsonWriter, context: CustomScalarAdapters, value: VideosArchiveQuery.VideosArchive) {
        val realValue = value as VideosArchiveQuery.VideosArchive

        NewsSerializer.writeNews(writer, context, realValue.paginatedNewsFragment)
    }

}
