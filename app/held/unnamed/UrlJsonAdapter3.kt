/*
 * Reads and writes the OffersState logo object, whose only field is url.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object UrlJsonAdapter3 : Adapter<OffersState.Logo2> {
    private val urlKeys: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OffersState.Logo2 {
        var url: String? = null
        // selectName returns 0 while the next name is url; any other result ends the loop, and a
        // repeated url key keeps the last value read.
        while (reader.selectName(urlKeys) == 0) {
            url = nonNullStringAdapter.fromJson(reader, customScalarAdapters)
        }
        // Throws a NullPointerException when no url key was read.
        return OffersState.Logo2(url!!)
    }

    override fun toJson(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: OffersState.Logo2) {
        writer.writeString("url")
        nonNullStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
