/*
 * Apollo adapter that reads and writes the nine player-stat lists of a TopPlayers value, each list
 * holding objects handled by its own serializer. fromJson collects the fields by name in any order
 * and builds TopPlayers once selectName stops matching. toJson writes all nine under fixed names.
 * Neither method opens or closes a JSON object, so the caller must place the reader or writer
 * inside one.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object MatchStatsJsonAdapter : Adapter<TopPlayers> {
    /**
     * Order matters here. selectName returns an index into this list, and fromJson's branches map
     * index 0 to assists through index 8 to yellowCards, so adding or reordering names means
     * changing those branches too.
     */
    val FIELD_NAMES = listOf("assists", "foulsCommitted", "foulsWon", "goals", "offsides", "redCards", "shotsOnTarget", "tackles", "yellowCards")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopPlayers {
        var assists: List<Assists>? = null
        var foulsCommitted: List<FoulsCommitted>? = null
        var foulsWon: List<FoulsWon>? = null
        var goals: List<Goals>? = null
        var offsides: List<Offsides>? = null
        var redCards: List<RedCards>? = null
        var shotsOnTarget: List<ShotsOnTarget>? = null
        var tackles: List<Tackles>? = null
        var yellowCards: List<YellowCards>? = null
        // Loops until selectName yields anything outside 0..8. A field seen twice keeps its last
        // value. If any of the nine was never read, the !! in the final branch throws
        // NullPointerException.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> assists = Adapters.list(Adapters.obj(AssistsSerializer, true)).fromJson(reader, customScalarAdapters)
                1 -> foulsCommitted = Adapters.list(Adapters.obj(FoulsCommittedSerializer, true)).fromJson(reader, customScalarAdapters)
                2 -> foulsWon = Adapters.list(Adapters.obj(FoulsWonSerializer, true)).fromJson(reader, customScalarAdapters)
                3 -> goals = Adapters.list(Adapters.obj(GoalsSerializer, true)).fromJson(reader, customScalarAdapters)
                4 -> offsides = Adapters.list(Adapters.obj(OffsidesSerializer, true)).fromJson(reader, customScalarAdapters)
                5 -> redCards = Adapters.list(Adapters.obj(RedCardsSerializer, true)).fromJson(reader, customScalarAdapters)
                6 -> shotsOnTarget = Adapters.list(Adapters.obj(ShotsOnTargetSerializer, true)).fromJson(reader, customScalarAdapters)
                7 -> tackles = Adapters.list(Adapters.obj(TacklesSerializer, true)).fromJson(reader, customScalarAdapters)
                8 -> yellowCards = Adapters.list(Adapters.obj(YellowCardsSerializer, true)).fromJson(reader, customScalarAdapters)
                else -> return TopPlayers(assists!!, foulsCommitted!!, foulsWon!!, goals!!, offsides!!, redCards!!, shotsOnTarget!!, tackles!!, yellowCards!!)
            }
        }
    }

    /**
     * Writes the fields in FIELD_NAMES order, each as a list of objects, with the same serializers
     * fromJson reads with.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopPlayers) {
        writer.name("assists")
        Adapters.list(Adapters.obj(AssistsSerializer, true)).toJson(writer, customScalarAdapters, value.assists)
        writer.name("foulsCommitted")
        Adapters.list(Adapters.obj(FoulsCommittedSerializer, true)).toJson(writer, customScalarAdapters, value.foulsCommitted)
        writer.name("foulsWon")
        Adapters.list(Adapters.obj(FoulsWonSerializer, true)).toJson(writer, customScalarAdapters, value.foulsWon)
        writer.name("goals")
        Adapters.list(Adapters.obj(GoalsSerializer, true)).toJson(writer, customScalarAdapters, value.goals)
        writer.name("offsides")
        Adapters.list(Adapters.obj(OffsidesSerializer, true)).toJson(writer, customScalarAdapters, value.offsides)
        writer.name("redCards")
        Adapters.list(Adapters.obj(RedCardsSerializer, true)).toJson(writer, customScalarAdapters, value.redCards)
        writer.name("shotsOnTarget")
        Adapters.list(Adapters.obj(ShotsOnTargetSerializer, true)).toJson(writer, customScalarAdapters, value.shotsOnTarget)
        writer.name("tackles")
        Adapters.list(Adapters.obj(TacklesSerializer, true)).toJson(writer, customScalarAdapters, value.tackles)
        writer.name("yellowCards")
        Adapters.list(Adapters.obj(YellowCardsSerializer, true)).toJson(writer, customScalarAdapters, value.yellowCards)
    }
}
