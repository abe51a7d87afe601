/*
 * Turns PlayersStats into JSON and back, field by field, for four list fields: goals, assists,
 * yellow cards and red cards. Each list holds nullable items, and each item goes through its own
 * adapter, wrapped by ResponseAdapters. fromJson matches incoming names against STAT_KEYS and
 * fills local variables until a name does not match. It then builds the result, which needs all
 * four fields. toJson writes the same four fields in the same order, using the same adapters.
 */
package unnamed

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter

object PlayerStatsAdapter2 : Adapter<PlayersStats> {
    /**
     * A name's position in this list is the branch number in fromJson: goals 0, assists 1,
     * yellowCards 2, redCards 3. Reordering the list without reordering the branches would put
     * values into the wrong fields.
     */
    val STAT_KEYS = listOf("goals", "assists", "yellowCards", "redCards")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayersStats {
        var field_goals: List<GoalScored>? = null
        var field_assists: List<AssistedById>? = null
        var field_yellowCards: List<YellowCard>? = null
        var field_redCards: List<RedCard>? = null

        while (true) {
            // Any result other than 0 to 3 stops reading. A key that appears twice is read twice,
            // and its last value wins.
            when (reader.selectName(STAT_KEYS)) {
                // The wrapped list adapter is built again on every call and is not cached.
                0 -> field_goals = ResponseAdapters.listOf(ResponseAdapters.nullableOf(GoalScoredAdapter, true)).fromJson(reader, customScalarAdapters)
                1 -> field_assists = ResponseAdapters.listOf(ResponseAdapters.nullableOf(AssistedByAdapter, true)).fromJson(reader, customScalarAdapters)
                2 -> field_yellowCards = ResponseAdapters.listOf(ResponseAdapters.nullableOf(YellowCardAdapter, true)).fromJson(reader, customScalarAdapters)
                3 -> field_redCards = ResponseAdapters.listOf(ResponseAdapters.nullableOf(RedCardAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If a key never appeared, its variable is still null and the `!!` throws a
        // NullPointerException. An explicitly empty list still passes.
        return PlayersStats(
            goals = field_goals!!,
            assists = field_assists!!,
            yellowCards = field_yellowCards!!,
            redCards = field_redCards!!

            )
    }

    /**
     * The write order matches STAT_KEYS, and the same adapter chains are used, so items are
     * written in the same shape fromJson reads.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayersStats) {
        writer.writeString("goals")
        ResponseAdapters.listOf(ResponseAdapters.nullableOf(GoalScoredAdapter, true)).toJson(writer, customScalarAdapters, value.goals)
        writer.writeString("assists")
        ResponseAdapters.listOf(ResponseAdapters.nullableOf(AssistedByAdapter, true)).toJson(writer, customScalarAdapters, value.assists)
        writer.writeString("yellowCards")
        ResponseAdapters.listOf(ResponseAdapters.nullableOf(YellowCardAdapter, true)).toJson(writer, customScalarAdapters, value.yellowCards)
        writer.writeString("redCards")
        ResponseAdapters.listOf(ResponseAdapters.nullableOf(RedCardAdapter, true)).toJson(writer, customScalarAdapters, value.redCards)

    }
}
