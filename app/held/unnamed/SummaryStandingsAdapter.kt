/*
 * Reads and writes the summary standings object by delegating to the standings fragment adapter,
 * wrapping or unwrapping the fragment.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object SummaryStandingsAdapter : Adapter<GetCompetitionPageQuery.SummaryStandings> {
  override fun decode(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): GetCompetitionPageQuery.SummaryStandings {
    // Rewinds the reader so the fragment adapter reads the object's fields from their start.
    reader.rewind()
    val fragment = StandingsFragmentAdapter.readFragment(reader, customScalarAdapters)
    return GetCompetitionPageQuery.SummaryStandings(fragment)
  }

  override fun encode(
    writer: JsonStreamWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetCompetitionPageQuery.SummaryStandings
  ) {
    StandingsFragmentAdapter.writeFragment(writer, customScalarAdapters, value.competitionPageStandingsFragment)
  }
}
