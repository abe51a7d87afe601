/*
 * Converts the URL link of BigMatchFragment between JSON and its object form for Apollo. fromJson
 * reads values by their position in fieldNames, and toJson writes the same two labels in the same
 * order through the shared string adapter.
 */
package unnamed

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter

object UrlTypenameAdapter3 : Adapter<BigMatchFragment.UrlLink> {
    /**
     * Each name's position is the index selectName returns and the when in fromJson matches: 0 for
     * url, 1 for __typename.
     */
    @JvmField
    val fieldNames = ArrayUtils5.asList<String>("url", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: ScalarAdapters): BigMatchFragment.UrlLink {
        var url: String? = null
        var typename: String? = null

        // The loop stops at any other index; a name read twice overwrites the earlier value.
        while (true) {
            when (reader.selectName(fieldNames)) {
                // A JSON null here fails the String cast instead of leaving url null.
                0 -> url = ResponseAdapters.stringAdapter.fromJson(reader, customScalarAdapters) as String
                1 -> typename = ResponseAdapters.stringAdapter.fromJson(reader, customScalarAdapters) as String
                else -> { break }
            }
        }
        // Both fields are required; a missing one throws when the object is built.
        return BigMatchFragment.UrlLink(url!!, typename!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: ScalarAdapters, value: BigMatchFragment.UrlLink) {
        writer.writeString("url")
        ResponseAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.writeString("__typename")
        ResponseAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.typename)
    }
}
