/*
 * Apollo adapter that reads and writes a Lineups object with the keys confirmed, teamA and teamB.
 * read pulls values by key into local variables until the reader gives an index outside the known
 * keys, then builds the object. write emits each key string followed by its value, in FIELDS
 * order.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
internal object MatchPredictionSerializer :
    Adapter<GetMatchPageQuery.Lineups> {
    /**
     * Order matters: selectName returns an index into this list, and read maps 0, 1 and 2 to
     * confirmed, teamA and teamB.
     */
    val FIELDS: List<String> = listOf("confirmed", "teamA", "teamB")

    override fun read(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetMatchPageQuery.Lineups {
        var confirmed: Boolean? = null
        var teamA: GetMatchPageQuery.TeamALineup? = null
        var teamB: GetMatchPageQuery.TeamBLineup? = null
        // Keys may arrive in any order. A key seen twice keeps its last value.
        while (true) {
            when (reader.selectName(FIELDS)) {
                0 -> confirmed = ResponseAdapters.BooleanAdapter.read(reader, customScalarAdapters)
                1 ->
                    teamA =
                        ResponseAdapters.nullableOf(TeamALineupAdapter, true)
                            .read(reader, customScalarAdapters)
                2 ->
                    teamB =
                        ResponseAdapters.nullableOf(MatchEventAdapter, true)
                            .read(reader, customScalarAdapters)
                else -> break
            }
        }

        // If any of the three is missing or null, the !! throws a NullPointerException. This holds
        // even though teamA and teamB were read through nullable adapters.
        return GetMatchPageQuery.Lineups(
            confirmed = confirmed!!,
            teamA = teamA!!,
            teamB = teamB!!
        )
    }

    override fun write(
        writer: JsonStreamWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMatchPageQuery.Lineups
    ) {
        writer.writeString("confirmed")
        ResponseAdapters.BooleanAdapter.write(writer, customScalarAdapters, value.confirmed)
        writer.writeString("teamA")
        ResponseAdapters.nullableOf(TeamALineupAdapter, true)
            .write(writer, customScalarAdapters, value.teamA)
        writer.writeString("teamB")
        ResponseAdapters.nullableOf(MatchEventAdapter, true)
            .write(writer, customScalarAdapters, value.teamB)
    }
}
