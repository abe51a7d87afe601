/*
 * Converts GoalsConceded to and from JSON by handing the work to TeamValueJsonAdapter. Reading
 * builds the teamsStatsGroupFragment field from the reader, and writing sends that same field back
 * out, so each direction is one delegated call.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object GoalsConcededAdapter : Adapter<GoalsConceded> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GoalsConceded {
    // Rewind first so the fragment adapter sees the object from its first field.
    reader.rewind()
    val teamsStatsGroupFragment = TeamValueJsonAdapter.read(reader, customScalarAdapters)

    return GoalsConceded(
        teamsStatsGroupFragment = teamsStatsGroupFragment
    )
  }

  override fun toJson(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: GoalsConceded) {
    TeamValueJsonAdapter.write(writer, customScalarAdapters, value.teamsStatsGroupFragment)
  }
}
