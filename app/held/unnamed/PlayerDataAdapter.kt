/*
 * Converts MatchTeamLineup2.Substitute to and from a JSON object for Apollo, using the four names
 * in FIELD_NAMES. fromJson accepts the fields in any order and stops once selectName returns
 * something outside 0 to 3. toJson writes each name and its value in the order person,
 * shirtNumber, score, events.
 */
package unnamed

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object PlayerDataAdapter : Adapter<MatchTeamLineup2.Substitute> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchTeamLineup2.Substitute {
        var person: MatchTeamLineup2.SubstitutePerson? = null
        var shirtNumber: Int? = null
        var score: Double? = null
        var events: List<MatchTeamLineup2.SubstituteEvent>? = null
        // Each result indexes FIELD_NAMES, and a field seen twice keeps its last value.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> person = ResponseAdapters.bindingOf(ResponseAdapters.nullableOf(SubstitutePersonAdapter, true)).fromJson(reader, customScalarAdapters)
                1 -> shirtNumber = ResponseAdapters.intBinding.fromJson(reader, customScalarAdapters)
                2 -> score = ResponseAdapters.doubleBinding.fromJson(reader, customScalarAdapters)
                3 -> events = ResponseAdapters.optionalOf(ResponseAdapters.nullableOf(SubstituteEventAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // person, shirtNumber and score may stay null, but a null events makes !! throw
        // NullPointerException.
        return MatchTeamLineup2.Substitute(person, shirtNumber, score, events!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchTeamLineup2.Substitute) {
        writer.writeString("person")
        ResponseAdapters.bindingOf(ResponseAdapters.nullableOf(SubstitutePersonAdapter, true)).toJson(writer, customScalarAdapters, value.person)
        writer.writeString("shirtNumber")
        ResponseAdapters.intBinding.toJson(writer, customScalarAdapters, value.shirtNumber)
        writer.writeString("score")
        ResponseAdapters.doubleBinding.toJson(writer, customScalarAdapters, value.score)
        writer.writeString("events")
        ResponseAdapters.optionalOf(ResponseAdapters.nullableOf(SubstituteEventAdapter, true)).toJson(writer, customScalarAdapters, value.events)
    }

    /**
     * The order must match the branches in fromJson: index 0 is person and index 3 is events.
     */
    val FIELD_NAMES = listOf("person", "shirtNumber", "score", "events")
}
