/*
 * Reads and writes a match event as its "__typename" plus the match-event fragment fields, both
 * taken from the same JSON object.
 */
package unnamed

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter

object TypenameAdapter2 : Adapter {

    /**
     * The field list given to selectName; index 0 means "__typename".
     */
    val RESPONSE_FIELDS: List<String> = listOf(
        "__typename",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): MatchTeamLineup2.MatchEvent {

        var typename: String? = null

        while (true) {
            // Only "__typename" is kept; any other selectName result ends the scan.
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> typename = ResponseAdapters.stringAdapter
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // Rewinding lets the fragment codec read the same object again from its start.
        reader.rewind()
        val matchEventsFragment = MatchEventCodec.readMatchEvent(reader, customScalarAdapters)

        // The !! throws here if the object had no "__typename".
        return MatchTeamLineup2.MatchEvent(
            typename = typename!!,
            matchEventsFragment = matchEventsFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Any?
    ) {
        value as MatchTeamLineup2.MatchEvent

        writer.writeString("__typename")
        ResponseAdapters.stringAdapter
            .toJson(writer, customScalarAdapters, value.typename)

        // The fragment fields are written after the typename with the same writer.
        MatchEventCodec.writeMatchEvent(writer, customScalarAdapters, value.matchEventsFragment)
    }
}
