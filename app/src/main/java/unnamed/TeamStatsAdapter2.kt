/*
 * Maps a competition page Total to and from JSON by delegating wholly to the standings fragment
 * adapter.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import unnamed.GetCompetitionPageQuery.Total

internal object TeamStatsAdapter2 : Adapter<Total> {
  public override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): Total {
    // The reader is rewound so the fragment adapter reads this object's fields from the start.
    reader.rewind()
    return Total(
        competitionPageStandingsFragment =
            CompetitionPageStandingsFragmentImpl_ResponseAdapter.fromJson(reader,
                customScalarAdapters)
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Total,
  ) {
    CompetitionPageStandingsFragmentImpl_ResponseAdapter.toJson(writer, customScalarAdapters,
        value.competitionPageStandingsFragment)
  }
}
