/*
 * Converts PaginatedNewsFragment to and from JSON through its one field, "news", whose value
 * NativeAdSerializer handles in a form that allows null. fromJson and toJson only forward to
 * readNews and writeNews, which can also be called directly. Reading takes field names from
 * wherever the reader currently stands.
 */
package unnamed

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter

internal object NewsSerializer : Adapter<PaginatedNewsFragment> {
    private val PATH = listOf("news")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = readNews(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaginatedNewsFragment) =
        writeNews(writer, customScalarAdapters, value)

    fun readNews(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedNewsFragment {
        var news: PaginatedNewsFragment.News? = null

        // Loops while the next name is "news"; a repeated key keeps the last value read.
        while (reader.selectName(PATH) == 0) {
            news = ResponseAdapters.nullableOf(NativeAdSerializer, false).fromJson(reader, customScalarAdapters)
        }
        // Throws a NullPointerException when no "news" key was read or its value was null.
        return PaginatedNewsFragment(
            news = news!!
        )
    }

    fun writeNews(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaginatedNewsFragment) {
        writer.name("news")
        ResponseAdapters.nullableOf(NativeAdSerializer, false).toJson(writer, customScalarAdapters, value.news)
    }
}
