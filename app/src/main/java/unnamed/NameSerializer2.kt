/*
 * Converts the single nullable name field of GetTeamPageQuery.ToTeam1 to and from JSON through
 * Apollo's Adapter interface.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter

internal object NameSerializer2 : Adapter<GetTeamPageQuery.ToTeam1> {
    private val fieldNames = listOf("name")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamPageQuery.ToTeam1 {
        var name: String? = null
        // The loop reads fields until selectName returns anything other than 0, the index of
        // "name". If the field never appears, name stays null.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> name = ScalarAdapters.stringBinding.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetTeamPageQuery.ToTeam1(
            name = name
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeamPageQuery.ToTeam1,
    ) {
        // Writes only the key and its value, with no beginObject or endObject, using the same
        // string adapter as fromJson.
        writer.writeString("name")
        ScalarAdapters.stringBinding.toJson(writer, customScalarAdapters, value.name)
    }
}
