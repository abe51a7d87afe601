/*
 * Converts head-to-head match stats between JSON and MatchDetails.H2hStats for Apollo. decode
 * reads the seven integer fields in any order by their position in FIELD_NAMES and builds the
 * model once a name outside the list ends the loop. encode writes the same seven names and values
 * in FIELD_NAMES order.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object StatsSerializer : Adapter<MatchDetails.H2hStats> {

    override fun decode(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchDetails.H2hStats {
        var teamAWins: Int? = null
        var teamBWins: Int? = null
        var draws: Int? = null
        var teamAGoals: Int? = null
        var teamBGoals: Int? = null
        var gamesBothTeamsScored: Int? = null
        var gamesOverTwoAndHalf: Int? = null

        while (true) {
            // readName returns a position in FIELD_NAMES, and 0 to 6 fill the matching variable,
            // so index 1 is teamAGoals, not teamBWins. A field that appears twice keeps its last
            // value.
            when (reader.readName(FIELD_NAMES)) {
                0 -> teamAWins = ResponseAdapters.intBinding.decode(reader, customScalarAdapters)
                1 -> teamAGoals = ResponseAdapters.intBinding.decode(reader, customScalarAdapters)
                2 -> teamBWins = ResponseAdapters.intBinding.decode(reader, customScalarAdapters)
                3 -> teamBGoals = ResponseAdapters.intBinding.decode(reader, customScalarAdapters)
                4 -> draws = ResponseAdapters.intBinding.decode(reader, customScalarAdapters)
                5 -> gamesBothTeamsScored = ResponseAdapters.intBinding.decode(reader, customScalarAdapters)
                6 -> gamesOverTwoAndHalf = ResponseAdapters.intBinding.decode(reader, customScalarAdapters)
                else -> break
            }
        }

        // Every field is required: one that never appeared is still null, and its !! throws
        // NullPointerException rather than building partial stats.
        return MatchDetails.H2hStats(
            teamAWins = teamAWins!!,
            teamAGoals = teamAGoals!!,
            teamBWins = teamBWins!!,
            teamBGoals = teamBGoals!!,
            draws = draws!!,
            gamesBothTeamsScored = gamesBothTeamsScored!!,
            gamesOverTwoAndHalf = gamesOverTwoAndHalf!!,
        )
    }

    override fun encode(
        writer: JsonStreamWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MatchDetails.H2hStats,
    ) {
        writer.writeName("teamAWins")
        val intBinding = ResponseAdapters.intBinding
        // Each call takes one value and the name that follows it, so names and values alternate in
        // list order; the last value is encoded directly, with no name after it.
        AdapterWrites.writeNamedValue(value.teamAWins, intBinding, writer, customScalarAdapters, "teamAGoals")
        AdapterWrites.writeNamedValue(value.teamAGoals, intBinding, writer, customScalarAdapters, "teamBWins")
        AdapterWrites.writeNamedValue(value.teamBWins, intBinding, writer, customScalarAdapters, "teamBGoals")
        AdapterWrites.writeNamedValue(value.teamBGoals, intBinding, writer, customScalarAdapters, "draws")
        AdapterWrites.writeNamedValue(value.draws, intBinding, writer, customScalarAdapters, "gamesBothTeamsScored")
        AdapterWrites.writeNamedValue(
            value.gamesBothTeamsScored,
            intBinding,
            writer,
            customScalarAdapters,
            "gamesOverTwoAndHalf"
        )
        intBinding.encode(writer, customScalarAdapters, value.gamesOverTwoAndHalf)
    }

    /**
     * This order must match the when branches in decode, because readName reports positions in
     * this list.
     */
    val FIELD_NAMES = listOf(
        "teamAWins",
        "teamAGoals",
        "teamBWins",
        "teamBGoals",
        "draws",
        "gamesBothTeamsScored",
        "gamesOverTwoAndHalf"
    )
}
