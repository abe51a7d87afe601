/*
 * Apollo adapter that reads and writes MatchData.Scorers as two fields, teamA and teamB. Each
 * field is a list whose elements go through NodeSerializer or StateSerializer3, wrapped by
 * ResponseAdapters.obj and ResponseAdapters.list.
 */
package unnamed

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object TeamsSerializer: Adapter {
    /**
     * The order matters because selectName returns an index into this list: 0 means teamA and 1
     * means teamB.
     */
    val names = listOf("teamA", "teamB")

    override fun read(reader: JsonReader, context: CustomScalarAdapters): MatchData.Scorers {
        var teamANode: List<Node>? = null
        var teamBState: List<StateData>? = null

        // Fields may arrive in either order. Any selectName result other than 0 or 1 ends the loop
        // and builds the result, and a field never seen makes its !! throw NullPointerException.
        while (true) {
            when (reader.selectName(names)) {
                0 -> teamANode = ResponseAdapters.list(
                    ResponseAdapters.obj(
                        NodeSerializer,
                        true
                    )
                ).read(reader, context)

                1 -> teamBState = ResponseAdapters.list(
                    ResponseAdapters.obj(
                        StateSerializer3,
                        true
                    )
                ).read(reader, context)

                else -> return MatchData.Scorers(
                    teamA = teamANode!!,
                    teamB = teamBState!!
                )
            }
        }
    }

    override fun write(writer: JsonWriter, context: CustomScalarAdapters, value: MatchData.Scorers) {
        // Each list is written right after its field name string, teamA before teamB, in the same
        // order that read expects.
        writer.writeString("teamA")
        ResponseAdapters.list(
            ResponseAdapters.obj(
                NodeSerializer,
                true
            )
        ).write(writer, context, value.teamA)
        writer.writeString("teamB")
        ResponseAdapters.list(
            ResponseAdapters.obj(
                StateSerializer3,
                true
            )
        ).write(writer, context, value.teamB)
    }
}
