/*
 * Apollo adapter that converts a match page discipline between JSON and
 * GetMatchPageQuery.Discipline. fromJson reads fields into locals until selectName matches no
 * known name, and then builds the object. toJson writes the same three fields in order and hands
 * both doubles to the shared double adapter.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter

object MatchTeamsSerializer : Adapter<GetMatchPageQuery.Discipline> {
    val RESPONSE_NAMES = listOf("type", "teamA", "teamB")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchPageQuery.Discipline {
        var disciplineType: MatchType? = null
        var disciplineTeamA: Double? = null
        var disciplineTeamB: Double? = null

        while (true) {
            // selectName gives the index in RESPONSE_NAMES, so 0 is type, 1 is teamA and 2 is
            // teamB. Any other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                // A type string that matches no raw value becomes MatchType.UNKNOWN__ instead of
                // failing, but a null string throws.
                0 -> disciplineType = reader.nextString()!!.let { rawValue ->
                    MatchType.values().find { it.rawValue == rawValue } ?: MatchType.UNKNOWN__
                }
                1 -> disciplineTeamA = ResponseAdapters.doubleAdapter.fromJson(reader, customScalarAdapters)
                2 -> disciplineTeamB = ResponseAdapters.doubleAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // All three fields must have been read. A missing one makes !! throw NullPointerException.
        return GetMatchPageQuery.Discipline(
            type = disciplineType!!,
            teamA = disciplineTeamA!!,
            teamB = disciplineTeamB!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchPageQuery.Discipline) {
        writer.name("type")
        writer.value(value.type.rawValue)
        writer.name("teamA")
        ResponseAdapters.doubleAdapter.toJson(writer, customScalarAdapters, value.teamA)
        writer.name("teamB")
        ResponseAdapters.doubleAdapter.toJson(writer, customScalarAdapters, value.teamB)
    }
}
