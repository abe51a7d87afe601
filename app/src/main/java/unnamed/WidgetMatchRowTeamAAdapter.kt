/*
 * Converts TeamA to and from JSON entirely through TeamFragmentAdapter, so TeamA adds no JSON
 * fields of its own.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter

object WidgetMatchRowTeamAAdapter : Adapter<WidgetMatchRowFragment.TeamA> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WidgetMatchRowFragment.TeamA {
      // Rewinds the reader so that TeamFragmentAdapter reads the object's fields from the start.
      reader.rewind()
      val teamFragment = TeamFragmentAdapter.fromJson(reader, customScalarAdapters)

      return WidgetMatchRowFragment.TeamA(
        teamFragment = teamFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WidgetMatchRowFragment.TeamA) {
      TeamFragmentAdapter.toJson(writer, customScalarAdapters, value.teamFragment)
    }
}
