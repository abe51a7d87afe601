/*
 * Converts a team's recent form statistics between JSON and MatchFormStats, keeping all five
 * counts as integers.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object TeamStatsAdapter3 : Adapter<MatchFormStats> {
    /**
     * Order matters here: selectName returns an index into this list, and read maps each index to
     * a field.
     */
    val KEYS = listOf("gamesBothTeamsScored", "gamesOverTwoAndHalfGoals", "gamesTotal", "goalsConceded", "goalsScored")
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchFormStats {
        var gamesBothTeamsScored: Int? = null
        var gamesOverTwoAndHalfGoals: Int? = null
        var gamesTotal: Int? = null
        var goalsConceded: Int? = null
        var goalsScored: Int? = null

        // Fields can arrive in any order, and each matched name's index picks the variable to
        // fill.
        while (true) {
            when (reader.selectName(KEYS)) {
                0 -> gamesBothTeamsScored = ScalarAdapters.intAdapter.read(reader, customScalarAdapters)
                1 -> gamesOverTwoAndHalfGoals = ScalarAdapters.intAdapter.read(reader, customScalarAdapters)
                2 -> gamesTotal = ScalarAdapters.intAdapter.read(reader, customScalarAdapters)
                3 -> goalsConceded = ScalarAdapters.intAdapter.read(reader, customScalarAdapters)
                4 -> goalsScored = ScalarAdapters.intAdapter.read(reader, customScalarAdapters)
                else -> return MatchFormStats(
                    gamesBothTeamsScored!!, gamesOverTwoAndHalfGoals!!, gamesTotal!!, goalsConceded!!, goalsScored!!
                )
            }
        }
    }

    /**
     * Each writeNamedValue call receives a value together with the name that follows it in KEYS,
     * and goalsScored is written directly at the end.
     */
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchFormStats) {
        val intAdapter = ScalarAdapters.intAdapter
        writer.writeString("gamesBothTeamsScored")
        writeNamedValue(value.gamesBothTeamsScored, intAdapter, writer, customScalarAdapters, "gamesOverTwoAndHalfGoals")
        writeNamedValue(value.gamesOverTwoAndHalfGoals, intAdapter, writer, customScalarAdapters, "gamesTotal")
        writeNamedValue(value.gamesTotal, intAdapter, writer, customScalarAdapters, "goalsConceded")
        writeNamedValue(value.goalsConceded, intAdapter, writer, customScalarAdapters, "goalsScored")
        intAdapter.write(writer, customScalarAdapters, value.goalsScored)
    }
}
