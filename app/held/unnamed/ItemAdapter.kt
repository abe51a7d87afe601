/*
 * Converts InjuryPerson to and from JSON by delegating to ItemSerializer, so the object's JSON
 * fields are exactly those of its player fragment.
 */
package unnamed

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object ItemAdapter : Adapter {
  override fun fromJson(hv: JsonReader, od: CustomScalarAdapters): MatchTeamLineup2.InjuryPerson {
    // Rewinds so ItemSerializer reads the same object from its first field.
    hv.rewind()
    // The decoded fragment is the constructor's only argument.
    return MatchTeamLineup2.InjuryPerson(
      ItemSerializer.decode(hv, od)
    )
  }

  override fun toJson(jw: JsonWriter, od: CustomScalarAdapters, o: MatchTeamLineup2.InjuryPerson) {
    return ItemSerializer.encode(jw, od, o.sportsDataPlayerFragment)
  }
}
