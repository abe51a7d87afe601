/*
 * Apollo adapter for the stats wrapper of MatchesStatsQuery; it hands the whole JSON object to
 * MatchesStatsJsonAdapter.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
internal object WrapperSerializer7 : Adapter<MatchesStatsQuery.Stats> {
  public override fun deserialize(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MatchesStatsQuery.Stats {
    // Rewinds the reader so the nested adapter reads the object's fields from the start.
    reader.rewind()
    val matchesStats = MatchesStatsJsonAdapter.fromJson(reader, customScalarAdapters)
    return MatchesStatsQuery.Stats(matchesStats)
  }

  public override fun serialize(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters,
      value: MatchesStatsQuery.Stats) {
    val fieldNames = MatchesStatsJsonAdapter.fieldNames
    // The wrapper writes no JSON of its own, only the inner stats object.
    MatchesStatsJsonAdapter.toJson(writer, customScalarAdapters, value.matchesStats)
  }
}
