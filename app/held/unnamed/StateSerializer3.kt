/*
 * Adapter for TeamB1, which wraps only a MatchTeamScorerFragment. Reading parses the whole object
 * as that fragment, and writing emits just the fragment's fields.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object StateSerializer3 : Adapter<PartialMatchFragment.TeamB1> {
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PartialMatchFragment.TeamB1 {
        // Rewinds so that the fragment adapter reads the object from its beginning.
        reader.rewind()
        val matchTeamScorerFragment = MatchTeamScorerFragmentAdapter.fromJson(reader, customScalarAdapters)
        return PartialMatchFragment.TeamB1(matchTeamScorerFragment)
    }

    override fun write(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: PartialMatchFragment.TeamB1) {
        val RESPONSE_NAMES = MatchTeamScorerFragmentAdapter.RESPONSE_NAMES
        MatchTeamScorerFragmentAdapter.toJson(writer, customScalarAdapters, value.matchTeamScorerFragment)
    }
}
