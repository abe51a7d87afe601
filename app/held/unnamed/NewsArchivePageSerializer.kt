/*
 * Converts the news-archive response data to and from JSON through Apollo's Adapter interface.
 * Decode scans field names against PATH_NAMES, hands the matching field to a nullable
 * ArchiveSerializer adapter and builds the data object once scanning stops. Encode writes the key
 * and then the value through the same nullable adapter.
 */
package unnamed

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object NewsArchivePageSerializer : Adapter<GetNewsArchivePageByTypeStatusQuery.NewsArchiveData> {
    /**
     * Order matters: selectName returns an index into this list, and index 0 is the branch decode
     * handles.
     */
    val PATH_NAMES: List<String> = listOf("newsArchivePageByType")

    override fun decode(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetNewsArchivePageByTypeStatusQuery.NewsArchiveData {
        var newsArchiveData: GetNewsArchivePageByTypeStatusQuery.NewsArchivePageByType? = null
        // Any result other than 0 ends the loop. The non-null assertion then throws if the field
        // never appeared or was decoded as null.
        while (true) {
            when (reader.selectName(PATH_NAMES)) {
                0 -> newsArchiveData = ResponseAdapters.nullableOf(ArchiveSerializer, false).decode(reader, customScalarAdapters)
                else -> return GetNewsArchivePageByTypeStatusQuery.NewsArchiveData(newsArchiveData!!)
            }
        }
    }

    override fun encode(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetNewsArchivePageByTypeStatusQuery.NewsArchiveData,
    ) {
        // Writes the key text and then the archive value, so the output pairs the same name with
        // the same adapter that decode uses.
        writer.writeString("newsArchivePageByType")
        ResponseAdapters.nullableOf(ArchiveSerializer, false).encode(writer, customScalarAdapters, value.newsArchivePageByType)
    }
}
