/*
 * Apollo adapter that reads and writes the Data of GetNewsArchivePageQuery. Its only field,
 * newsArchivePage, is handed to ArchiveSerializer2 wrapped as nullable.
 */
package unnamed

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter

object NewsArchivePageSerializer2 : Adapter<GetNewsArchivePageQuery.Data> {
    val NAMES = listOf("newsArchivePage")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetNewsArchivePageQuery.Data {
        var newsArchivePage: GetNewsArchivePageQuery.NewsArchivePage? = null
        while (true) {
            // Index 0 means the next key is newsArchivePage; any other return value ends the read.
            when (reader.selectName(NAMES)) {
                0 -> newsArchivePage = ResponseAdapters.nullableOf(ArchiveSerializer2, false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The field is held as nullable while reading, and the !! throws if the key never appeared
        // or was null.
        return GetNewsArchivePageQuery.Data(newsArchivePage!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetNewsArchivePageQuery.Data
    ) {
        writer.name("newsArchivePage")
        ResponseAdapters.nullableOf(ArchiveSerializer2, false).toJson(writer, customScalarAdapters, value.newsArchivePage)
    }
}
