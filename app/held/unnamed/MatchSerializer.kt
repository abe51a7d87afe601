/*
 * Converts WidgetMatchRowFragment to and from Apollo JSON. Reading loops over the incoming field
 * names, matches each against RESPONSE_NAMES by position, fills a local variable, then builds the
 * fragment. Writing emits the same five fields in the same order. The nested teams and score go
 * through their own serializers, wrapped as nullable objects.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import unnamed.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object MatchSerializer : Adapter<WidgetMatchRowFragment> {
    /**
     * The order is load-bearing: selectName returns an index into this list, and the when branches
     * in fromJson expect id at 0 through score at 4.
     */
    val RESPONSE_NAMES = listOf("id", "startDate", "teamA", "teamB", "score")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WidgetMatchRowFragment {
        var id: String? = null
        var startDate: kotlin.Any? = null
        var teamA: WidgetMatchRowFragment.TeamA? = null
        var teamB: WidgetMatchRowFragment.TeamB? = null
        var score: WidgetMatchRowFragment.Score? = null
        while(true) {
            // Any result other than 0 to 4 ends the loop, and only the fields read so far are
            // used.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 ->startDate = AnyAdapter.fromJson(reader, customScalarAdapters)
                2 ->teamA = TeamASerializer.obj(true).nullable().fromJson(reader, customScalarAdapters)
                3 ->teamB = TeamBSerializer.obj(true).nullable().fromJson(reader, customScalarAdapters)
                4 ->score = ScoreSerializer.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id and startDate must have been present, because !! throws NullPointerException if
        // either is missing; absent teamA, teamB or score simply stay null.
        return WidgetMatchRowFragment(
            id = id!!,
            startDate = startDate!!,
            teamA = teamA,
            teamB = teamB,
            score = score
        )
    }

    /**
     * Fields are named explicitly in list order, and null teams or score are written as JSON null
     * by the nullable wrappers rather than being omitted.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WidgetMatchRowFragment) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("startDate")
        AnyAdapter.toJson(writer, customScalarAdapters, value.startDate)

        writer.name("teamA")
        TeamASerializer.obj(true).nullable().toJson(
            writer,
            customScalarAdapters,
            value.teamA
        )

        writer.name("teamB")
        TeamBSerializer.obj(true).nullable().toJson(
            writer,
            customScalarAdapters,
            value.teamB
        )

        writer.name("score")
        ScoreSerializer.obj().nullable().toJson(
            writer,
            customScalarAdapters,
            value.score
        )

    }
}
