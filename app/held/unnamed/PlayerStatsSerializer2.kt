/*
 * Reads and writes the top-players block of the competition page query: nine lists of
 * per-statistic entries, each handled by its own element adapter wrapped as an object list.
 * fromJson expects the reader to be inside the object already. It uses STAT_KEYS both to match
 * field names and, through each name's index, to pick the branch that stores the list. toJson
 * writes the same nine names in the same order and leaves opening and closing the enclosing object
 * to the caller.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object PlayerStatsSerializer2 : Adapter<GetCompetitionPageQuery.TopPlayers> {
    /**
     * Position matters: the index returned by selectName is the branch number in fromJson, so
     * reordering this list means renumbering those branches.
     */
    val STAT_KEYS: List<String> = listOf("assists", "foulsCommitted", "foulsWon", "goals", "offsides", "redCards", "shotsOnTarget", "tackles", "yellowCards")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCompetitionPageQuery.TopPlayers {
        // Each field starts null and is set when its key is read; a repeated key overwrites the
        // earlier list.
        var assists: List<GetCompetitionPageQuery.Assist>? = null
        var foulsCommitted: List<GetCompetitionPageQuery.FoulsCommitted>? = null
        var foulsWon: List<GetCompetitionPageQuery.FoulsWon>? = null
        var goals: List<GetCompetitionPageQuery.Goal>? = null
        var offsides: List<GetCompetitionPageQuery.Offside>? = null
        var redCards: List<GetCompetitionPageQuery.RedCard>? = null
        var shotsOnTarget: List<GetCompetitionPageQuery.ShotsOnTarget>? = null
        var tackles: List<GetCompetitionPageQuery.Tackle>? = null
        var yellowCards: List<GetCompetitionPageQuery.YellowCard>? = null
        // Loops until selectName returns a value outside 0..8, which ends reading and builds the
        // object.
        while (true) {
            // All nine keys are required: if one never appears, its variable stays null and the !!
            // in the else branch throws NullPointerException.
            when (reader.selectName(STAT_KEYS)) {
                0 -> assists = AssistsSerializer.obj(true).list().fromJson(reader, customScalarAdapters)
                1 -> foulsCommitted = ContainerSerializer.obj(true).list().fromJson(reader, customScalarAdapters)
                2 -> foulsWon = FoulsWonSerializer.obj(true).list().fromJson(reader, customScalarAdapters)
                3 -> goals = GoalsSerializer.obj(true).list().fromJson(reader, customScalarAdapters)
                4 -> offsides = OffsidesSerializer.obj(true).list().fromJson(reader, customScalarAdapters)
                5 -> redCards = ChatMessageSerializer.obj(true).list().fromJson(reader, customScalarAdapters)
                6 -> shotsOnTarget = ShotsOnTargetSerializer.obj(true).list().fromJson(reader, customScalarAdapters)
                7 -> tackles = WrapperSerializer6.obj(true).list().fromJson(reader, customScalarAdapters)
                8 -> yellowCards = VersionSerializer.obj(true).list().fromJson(reader, customScalarAdapters)
                else -> return GetCompetitionPageQuery.TopPlayers(
                    assists!!,
                    foulsCommitted!!,
                    foulsWon!!,
                    goals!!,
                    offsides!!,
                    redCards!!,
                    shotsOnTarget!!,
                    tackles!!,
                    yellowCards!!
                )
            }
        }
    }

    /**
     * Writes only names and values, in STAT_KEYS order, with each list going through the same
     * element adapter that fromJson uses to read it.
     */
    override fun toJson(jsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCompetitionPageQuery.TopPlayers) {
        jsonWriter.name("assists")
        AssistsSerializer.obj(true).list().toJson(jsonWriter, customScalarAdapters, value.assists)
        jsonWriter.name("foulsCommitted")
        ContainerSerializer.obj(true).list().toJson(jsonWriter, customScalarAdapters, value.foulsCommitted)
        jsonWriter.name("foulsWon")
        FoulsWonSerializer.obj(true).list().toJson(jsonWriter, customScalarAdapters, value.foulsWon)
        jsonWriter.name("goals")
        GoalsSerializer.obj(true).list().toJson(jsonWriter, customScalarAdapters, value.goals)
        jsonWriter.name("offsides")
        OffsidesSerializer.obj(true).list().toJson(jsonWriter, customScalarAdapters, value.offsides)
        jsonWriter.name("redCards")
        ChatMessageSerializer.obj(true).list().toJson(jsonWriter, customScalarAdapters, value.redCards)
        jsonWriter.name("shotsOnTarget")
        ShotsOnTargetSerializer.obj(true).list().toJson(jsonWriter, customScalarAdapters, value.shotsOnTarget)
        jsonWriter.name("tackles")
        WrapperSerializer6.obj(true).list().toJson(jsonWriter, customScalarAdapters, value.tackles)
        jsonWriter.name("yellowCards")
        VersionSerializer.obj(true).list().toJson(jsonWriter, customScalarAdapters, value.yellowCards)
    }
}
