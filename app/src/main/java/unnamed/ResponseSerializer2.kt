/*
 * Apollo adapter for the TeamB field that delegates to the team fragment adapter, wrapping the
 * parsed fragment when reading and unwrapping it when writing.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
object ResponseSerializer2 : Adapter<PartialMatchFragment.TeamB> {

  override fun fromJson(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters): PartialMatchFragment.TeamB {
    // Rewinds first so the fragment adapter parses the current object from its beginning.
    jsonReader.rewind()
    val parsed = TeamFragmentAdapter.fromJson(jsonReader, customScalarAdapters)
    return PartialMatchFragment.TeamB(parsed)
  }

  override fun toJson(jsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PartialMatchFragment.TeamB) {
    TeamFragmentAdapter.toJson(jsonWriter, customScalarAdapters, value.teamFragment)
  }
}
