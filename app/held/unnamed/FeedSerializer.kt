/*
 * Reads and writes the team entry of the team page query by passing every field to
 * TeamFragmentImpl_ResponseAdapter and wrapping or unwrapping the resulting fragment.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import unnamed.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FeedSerializer : Adapter<GetTeamPageQuery.Team1> {

    override fun  fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamPageQuery.Team1 {
        // Rewinding lets the fragment adapter read the current object from its start.
        reader.rewind()
        val fragment = TeamFragmentImpl_ResponseAdapter.fromJson(reader, customScalarAdapters)
        return GetTeamPageQuery.Team1(fragment)
    }

    override fun  toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeamPageQuery.Team1,
    ) {
        TeamFragmentImpl_ResponseAdapter.toJson(writer, customScalarAdapters, value.teamFragment)
    }
}
