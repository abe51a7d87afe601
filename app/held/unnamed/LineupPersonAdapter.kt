/*
 * Converts a LineupPerson to and from JSON by passing the whole object to ItemSerializer, since
 * the type only wraps that one fragment.
 */
package unnamed

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter

object LineupPersonAdapter : Adapter<MatchTeamLineup2.LineupPerson> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MatchTeamLineup2.LineupPerson {
    // rewind() moves back to the start of the object so ItemSerializer reads every field itself.
    reader.rewind()
    val sportsDataPlayerFragment = ItemSerializer.decode(reader, customScalarAdapters)

    return MatchTeamLineup2.LineupPerson(
      sportsDataPlayerFragment = sportsDataPlayerFragment,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchTeamLineup2.LineupPerson) {
    ItemSerializer.FIELD_NAMES
    ItemSerializer.encode(writer, customScalarAdapters, value.sportsDataPlayerFragment)
  }
}
