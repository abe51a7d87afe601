/*
 * Apollo adapter that reads and writes a TeamGoal by handing the whole JSON object to
 * TeamValueJsonAdapter, then wrapping or unwrapping its teamsStatsGroupFragment.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
internal object ContentSerializer : Adapter<GetCompetitionPageQuery.TeamGoal> {
    override fun deserialize(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetCompetitionPageQuery.TeamGoal {
        // Rewinds the reader so the fragment adapter reads the object from its start.
        reader.rewind()

        return GetCompetitionPageQuery.TeamGoal(
            TeamValueJsonAdapter.fromJson(reader, customScalarAdapters)
        )
    }

    override fun serialize(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetCompetitionPageQuery.TeamGoal,
    ) {
        TeamValueJsonAdapter.toJson(writer, customScalarAdapters, value.teamsStatsGroupFragment)
    }
}
