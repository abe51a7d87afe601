/*
 * Reads and writes a competition stats query's team stats as JSON through Apollo adapters. Reading
 * loops over field names, sends each of the four known names to a list adapter of objects, and
 * builds the result at the first non-matching result; writing emits the same four names in fixed
 * order through the same adapters.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import unnamed.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object PlayerStatsCodec : Adapter<CompetitionStatsQuery.TeamStats> {
    /**
     * Order matters: selectName returns the index in this list, and the when branches 0 to 3
     * depend on it.
     */
    val MATCH: List<String> =
        listOf("goals", "goalsConceded", "yellowCards", "redCards")

    override fun fromJson(reader: JsonReader, context: CustomScalarAdapters): CompetitionStatsQuery.TeamStats {
        // Each list stays null until its field is read; if any of the four is absent, the !! at
        // construction throws NullPointerException.
        var goals: List<CompetitionStatsQuery.TeamGoal>? = null
        var goalsConceded: List<CompetitionStatsQuery.TeamGoalConceded>? = null
        var yellowCards: List<CompetitionStatsQuery.TeamYellowCard>? = null
        var redCards: List<CompetitionStatsQuery.TeamRedCard>? = null
        while (true) {
            // A result outside 0 to 3 leaves the loop by building the stats object.
            when (reader.selectName(MATCH)) {
                0 -> goals =
                    ContentSerializer.obj(true).list()
                        .fromJson(reader, context)

                1 -> goalsConceded =
                    LmfValueAdapter.obj(true).list()
                        .fromJson(reader, context)

                2 -> yellowCards =
                    PlayerRedCardAdapter.obj(true).list()
                        .fromJson(reader, context)

                3 -> redCards =
                    DataStoreSerializer.obj(true).list()
                        .fromJson(reader, context)

                else -> return CompetitionStatsQuery.TeamStats(
                    goals!!,
                    goalsConceded!!,
                    yellowCards!!,
                    redCards!!
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, context: CustomScalarAdapters, value: CompetitionStatsQuery.TeamStats) {
        writer.name("goals")
        ContentSerializer.obj(true).list()
            .toJson(writer, context, value.goals)
        writer.name("goalsConceded")
        LmfValueAdapter.obj(true).list()
            .toJson(writer, context, value.goalsConceded)
        writer.name("yellowCards")
        PlayerRedCardAdapter.obj(true).list()
            .toJson(writer, context, value.yellowCards)
        writer.name("redCards")
        DataStoreSerializer.obj(true).list()
            .toJson(writer, context, value.redCards)
    }
}
