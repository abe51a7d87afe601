/*
 * Converts a TeamStats value to and from JSON through the Apollo Adapter interface. It covers
 * eight optional sections for teams A and B, each split into all versus competition and total
 * versus home-versus-away. Each section is handled by its own serializer wrapped as a nullable
 * binding. Reading matches field names by their position in a fixed list, and writing emits the
 * same names in the same order.
 */
package unnamed

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.Adapter

object TeamStatsAdapter4 : Adapter<TeamStats> {
    /**
     * The order matters because selectName returns an index into this list and the when branches
     * in read depend on it; reordering the entries changes which serializer reads each field.
     */
    val TEAM_FIELD_NAMES = listOf(
        "teamAAllTotal",
        "teamBAllTotal",
        "teamACompetitionTotal",
        "teamBCompetitionTotal",
        "teamAAllHomeVsAway",
        "teamBAllHomeVsAway",
        "teamACompetitionHomeVsAway",
        "teamBCompetitionHomeVsAway",
    )

    /**
     * Fields absent from the JSON stay null in the result, and a repeated name overwrites the
     * earlier value.
     */
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamStats {
        var teamAAllTotal: TeamStats.TeamAAllTotal? = null
        var teamBAllTotal: TeamStats.TeamBAllTotal? = null
        var teamACompetitionTotal: TeamStats.TeamACompetitionTotal? = null
        var teamBCompetitionTotal: TeamStats.TeamBCompetitionTotal? = null
        var teamAAllHomeVsAway: TeamStats.TeamAAllHomeVsAway? = null
        var teamBAllHomeVsAway: TeamStats.TeamBAllHomeVsAway? = null
        var teamACompetitionHomeVsAway: TeamStats.TeamACompetitionHomeVsAway? = null
        var teamBCompetitionHomeVsAway: TeamStats.TeamBCompetitionHomeVsAway? = null
        // The loop keeps reading until selectName reports something outside the list, so the
        // fields may arrive in any order.
        while (true) {
            // For example, "teamBAllTotal" gives index 1 and is read with TrackerSerializer; only
            // indices 0 to 7 assign a field, and any other result stops reading.
            when (reader.selectName(TEAM_FIELD_NAMES)) {
                0 -> teamAAllTotal = ScalarAdapters.bindingOf(ScalarAdapters.nullableOf(ResponseSerializer5, true)).read(reader, customScalarAdapters)
                1 -> teamBAllTotal = ScalarAdapters.bindingOf(ScalarAdapters.nullableOf(TrackerSerializer, true)).read(reader, customScalarAdapters)
                2 -> teamACompetitionTotal = ScalarAdapters.bindingOf(ScalarAdapters.nullableOf(SnapshotSerializer, true)).read(reader, customScalarAdapters)
                3 -> teamBCompetitionTotal = ScalarAdapters.bindingOf(ScalarAdapters.nullableOf(DatumSerializer, true)).read(reader, customScalarAdapters)
                4 -> teamAAllHomeVsAway = ScalarAdapters.bindingOf(ScalarAdapters.nullableOf(HomeVsAwaySerializer, true)).read(reader, customScalarAdapters)
                5 -> teamBAllHomeVsAway = ScalarAdapters.bindingOf(ScalarAdapters.nullableOf(TeamBAllHomeVsAwaySerializer, true)).read(reader, customScalarAdapters)
                6 -> teamACompetitionHomeVsAway = ScalarAdapters.bindingOf(ScalarAdapters.nullableOf(CompetitionHomeVsAwaySerializer, true)).read(reader, customScalarAdapters)
                7 -> teamBCompetitionHomeVsAway = ScalarAdapters.bindingOf(ScalarAdapters.nullableOf(StateSerializer, true)).read(reader, customScalarAdapters)
                else -> break
            }
        }
        // The collected values are passed through unchanged, since no field is required.
        return TeamStats(
            teamAAllTotal = teamAAllTotal,
            teamBAllTotal = teamBAllTotal,
            teamACompetitionTotal = teamACompetitionTotal,
            teamBCompetitionTotal = teamBCompetitionTotal,
            teamAAllHomeVsAway = teamAAllHomeVsAway,
            teamBAllHomeVsAway = teamBAllHomeVsAway,
            teamACompetitionHomeVsAway = teamACompetitionHomeVsAway,
            teamBCompetitionHomeVsAway = teamBCompetitionHomeVsAway,
        )
    }

    /**
     * Writes all eight names in list order, including those whose value is null, and follows each
     * name with its value through the same serializer that read uses for that field.
     */
    override fun write(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: TeamStats) {
        writer.writeString("teamAAllTotal")
        ScalarAdapters.bindingOf(ScalarAdapters.nullableOf(ResponseSerializer5, true)).write(writer, customScalarAdapters, value.teamAAllTotal)
        writer.writeString("teamBAllTotal")
        ScalarAdapters.bindingOf(ScalarAdapters.nullableOf(TrackerSerializer, true)).write(writer, customScalarAdapters, value.teamBAllTotal)
        writer.writeString("teamACompetitionTotal")
        ScalarAdapters.bindingOf(ScalarAdapters.nullableOf(SnapshotSerializer, true)).write(writer, customScalarAdapters, value.teamACompetitionTotal)
        writer.writeString("teamBCompetitionTotal")
        ScalarAdapters.bindingOf(ScalarAdapters.nullableOf(DatumSerializer, true)).write(writer, customScalarAdapters, value.teamBCompetitionTotal)
        writer.writeString("teamAAllHomeVsAway")
        ScalarAdapters.bindingOf(ScalarAdapters.nullableOf(HomeVsAwaySerializer, true)).write(writer, customScalarAdapters, value.teamAAllHomeVsAway)
        writer.writeString("teamBAllHomeVsAway")
        ScalarAdapters.bindingOf(ScalarAdapters.nullableOf(TeamBAllHomeVsAwaySerializer, true)).write(writer, customScalarAdapters, value.teamBAllHomeVsAway)
        writer.writeString("teamACompetitionHomeVsAway")
        ScalarAdapters.bindingOf(ScalarAdapters.nullableOf(CompetitionHomeVsAwaySerializer, true)).write(writer, customScalarAdapters, value.teamACompetitionHomeVsAway)
        writer.writeString("teamBCompetitionHomeVsAway")
        ScalarAdapters.bindingOf(ScalarAdapters.nullableOf(StateSerializer, true)).write(writer, customScalarAdapters, value.teamBCompetitionHomeVsAway)
    }
}
