package unnamed

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter

/** GetVideosArchiveForTeam's variables: the page queries' country, edition, id and optionFlags, with its pageNumber always sent. */
object GetVideosArchiveForTeamQueryVariablesAdapter {
    fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVideosArchiveForTeamQuery) =
        PageQueryAdapter.writePageVariables(
            writer, customScalarAdapters, value.country, value.edition, value.id, value.optionFlags, Optional.Present(value.pageNumber),
        )
}
