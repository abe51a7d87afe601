/*
 * Apollo adapter that reads and writes a news archive page, whose only field is a nullable archive
 * object that RecordSerializer2 reads and writes.
 */
package unnamed

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter

object ArchiveSerializer2 : Adapter<GetNewsArchivePageQuery.NewsArchivePage> {
    val ARCHIVE_PATH: List<String> = listOf("archive")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetNewsArchivePageQuery.NewsArchivePage {
        var archive: GetNewsArchivePageQuery.Archive? = null

        // selectName returns the index of the next matching key, so 0 means archive and any other
        // result ends the loop; a missing archive stays null, and a repeated one keeps the last
        // value.
        while (reader.selectName(ARCHIVE_PATH) == 0) {
            archive =
                ResponseAdapters.bindingOf(ResponseAdapters.nullableOf(RecordSerializer2, true)).fromJson(
                    reader,
                    customScalarAdapters
                )
        }

        return GetNewsArchivePageQuery.NewsArchivePage(archive)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetNewsArchivePageQuery.NewsArchivePage
    ) {
        writer.name("archive")
        // The archive key is always written, and its value, which may be null, goes through the
        // same nullable adapter used for reading.
        ResponseAdapters.bindingOf(ResponseAdapters.nullableOf(RecordSerializer2, true)).toJson(
            writer,
            customScalarAdapters,
            value.archive
        )
    }
}
