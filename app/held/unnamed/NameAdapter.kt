/*
 * Reads and writes the Venue model of MatchRowQueryFragments as JSON, where name is the only known
 * field.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import unnamed.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object NameAdapter : Adapter<MatchRowQueryFragments.Venue> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchRowQueryFragments.Venue {
        var name: String? = null

        while (true) {
            // selectName gives the field's index in fieldNames; any result other than 0 ends the
            // loop, so reading stops at the first other field.
            when (reader.selectName(fieldNames)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Throws if no name was read.
        return MatchRowQueryFragments.Venue(
            name = name!!,
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MatchRowQueryFragments.Venue,
    ) {
        // Only the name pair is written here, so the enclosing object must already be open.
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    public val fieldNames = listOf("name")
}
