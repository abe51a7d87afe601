/*
 * Converts a Kit to and from JSON through its single colorMain string, using the Apollo Adapter
 * interface; fromJson reads matching fields into a local, then builds the Kit.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ColorMainSerializer : Adapter<MatchTeamLineup2.Kit> {
    /**
     * selectName returns each name's index in this list, so colorMain maps to the 0 branch below.
     */
    val keys = listOf("colorMain")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): MatchTeamLineup2.Kit {
        var colorMain: String? = null

        // Reading loops while selectName returns 0, and any other result builds the Kit.
        while (true) {
            when (reader.selectName(keys)) {
                0 -> colorMain = Adapters.StringAdapter.fromJson(reader, customScalarAdapters) as String
                else -> {
                    // !! throws when the colorMain field was never read.
                    return MatchTeamLineup2.Kit(colorMain = colorMain!!)
                }
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MatchTeamLineup2.Kit
    ) {
        writer.name("colorMain")
        // Writes only the name and value pair, with no beginObject or endObject around it.
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.colorMain)
    }
}
