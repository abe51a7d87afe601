/*
 * GraphQL adapter for a match fragment's team node, which holds only the scorer fragment. Reading
 * and writing both delegate to MatchTeamScorerFragmentSerializer.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
public object NodeSerializer : Adapter<PartialMatchFragment.TeamA1> {
  override fun readNode(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): PartialMatchFragment.TeamA1 {
    // Rewinds the reader so the fragment serializer sees the object's fields from the start.
    reader.rewind()
    return PartialMatchFragment.TeamA1(
      matchTeamScorerFragment = MatchTeamScorerFragmentSerializer.fromJson(reader, customScalarAdapters),
    )
  }

  override fun writeNode(
    writer: JsonStreamWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PartialMatchFragment.TeamA1,
  ) {
    val responseNames = MatchTeamScorerFragmentSerializer.responseNames
    MatchTeamScorerFragmentSerializer.writeFragment(writer, customScalarAdapters, value.matchTeamScorerFragment)
  }
}
