/*
 * Converts NewsArchivePageByType between JSON and object form through a single "archive" field.
 * The nested value is handled by RecordSerializer2, wrapped with Fabrication.nullableOf and
 * bindingOf.
 */
package unnamed

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter

public object ArchiveWrapperSerializer : Adapter<NewsArchivePageByTypeQuery.NewsArchivePageByType> {
    private val fieldNames: List<String> = listOf("archive")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsArchivePageByTypeQuery.NewsArchivePageByType {
        var archive: NewsArchivePageByTypeQuery.Archive? = null
        while (true) {
            // selectName gives the position of the next matching name in fieldNames, so 0 means
            // "archive". Any other result ends the loop, and archive stays null if it never
            // appeared.
            when (reader.selectName(fieldNames)) {
                0 -> archive = Fabrication.bindingOf(Fabrication.nullableOf(RecordSerializer2, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return NewsArchivePageByTypeQuery.NewsArchivePageByType(archive = archive)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsArchivePageByTypeQuery.NewsArchivePageByType) {
        writer.writeString("archive")
        Fabrication.bindingOf(Fabrication.nullableOf(RecordSerializer2, true)).toJson(writer, customScalarAdapters, value.archive)
    }
}
