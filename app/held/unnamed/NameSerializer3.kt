/*
 * Apollo adapter that reads and writes the single "name" string field of MatchFragment.NamedItem.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object NameSerializer3 : Adapter<MatchFragment.NamedItem> {
    @JvmField
    val NAME_PATH: List<String> = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchFragment.NamedItem {
        var name: String? = null
        // The loop runs while selectName returns 0, the index of "name" in NAME_PATH. A repeated
        // key overwrites name, and any other result ends the read.
        while (reader.selectName(NAME_PATH) == 0) {
            name = ScalarAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
        }
        // Throws NullPointerException if no name field was read.
        return MatchFragment.NamedItem(name!!)
    }

    override fun toJson(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: MatchFragment.NamedItem) {
        writer.writeString("name")
        ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
