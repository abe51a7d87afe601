/*
 * Converts TeamScore to and from JSON as two integer fields, teamA and teamB. fromJson matches
 * each name against KEYS by its index, and toJson writes the two fields in the same order.
 */
package unnamed

/**
 * Apollo adapter for [TeamScore]
 */
object TeamScoreAdapter : Adapter<TeamScore> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): TeamScore {
        var teamA: Int? = null
        var teamB: Int? = null

        // selectName gives 0 for teamA and 1 for teamB; any other result ends the loop.
        loop@ while (true) {
            when (reader.selectName(KEYS)) {
                0 -> teamA = Adapters.IntAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )
                1 -> teamB = Adapters.IntAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )
                else -> break@loop
            }
        }
        // A field absent from the input leaves its variable null, so the !! here throws a
        // NullPointerException.
        return TeamScore(
            teamA = teamA!!,
            teamB = teamB!!
        )
    }

    override fun toJson(
        writer: JsonStreamWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TeamScore
    ) {
        writer.writeName("teamA")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.teamA)
        writer.writeName("teamB")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.teamB)
    }

    /**
     * These positions fix the indexes matched in fromJson, so reordering the list would swap teamA
     * and teamB.
     */
    val KEYS =
        listOf("teamA", "teamB")
}
