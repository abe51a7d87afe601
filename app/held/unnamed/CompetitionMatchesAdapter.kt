/*
 * Converts a LiveScore between JSON and object form. Reading accepts the competition and matches
 * fields in any order, and writing emits them in a fixed order through the same nested adapters.
 */
package unnamed

import unnamed.LiveScoresQuery.Competition
import unnamed.LiveScoresQuery.LiveScore
import com.apollographql.apollo3.api.Adapter

object CompetitionMatchesAdapter : Adapter<LiveScore> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LiveScore {
        var _competition: Competition? = null
        var _matches: List<Round>? = null
        loop@ while (true) {
            // selectName yields the field's index in responseNames, so the list order must match
            // these cases; any other result ends the object.
            when (reader.selectName(responseNames)) {
                0 -> _competition = nullableOf(LinkJsonAdapter, false).fromJson(reader, customScalarAdapters)
                1 -> _matches = optionalOf(nullableOf(RoundAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Both fields are required, so a missing one fails here with a NullPointerException.
        return LiveScore(
                competition = _competition!!,
                matches = _matches!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LiveScore) {
        writer.name("competition")
        nullableOf(LinkJsonAdapter, false).toJson(writer, customScalarAdapters, value.competition)

        writer.name("matches")
        optionalOf(nullableOf(RoundAdapter, true)).toJson(writer, customScalarAdapters, value.matches)
    }

    val responseNames = listOf("competition", "matches")
}
