/*
 * Converts a team page query's ToTeam object to and from JSON with a single field, name, and reads
 * and writes that value through the shared string adapter.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
internal object NamePayloadSerializer : Adapter<GetTeamPageQuery.ToTeam> {

    val requiredKeys: List<String> = listOf("name")

    override fun toJson(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamPageQuery.ToTeam) {
        writer.write("name")
        ResponseAdapters.stringBinding.toJson(writer, customScalarAdapters, value.name)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamPageQuery.ToTeam {

        var _name: String? = null
        while (true) {
            // Only index 0, which is "name", is read; any other result ends the loop. If the key
            // never appears, _name stays null and ToTeam is built with a null name.
            when (reader.selectName(requiredKeys)) {
                    0 -> _name = ResponseAdapters.stringBinding.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetTeamPageQuery.ToTeam(name = _name )
    }
}
