/*
 * Converts the match stats wrapper to and from JSON by delegating to the stats adapter on the
 * wrapped value, so the wrapper adds no JSON nesting of its own. The reader is rewound before
 * reading.
 */
package unnamed

object TrackerSerializer : Adapter<MatchesStats.MatchesStatsWrapper> {
  override fun deserialize(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): MatchesStats.MatchesStatsWrapper {
    reader.rewind()
    return MatchesStats.MatchesStatsWrapper(MatchesStatsJsonAdapter.fromJson(reader, customScalarAdapters))
  }

  override fun serialize(
    writer: JsonStreamWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MatchesStats.MatchesStatsWrapper
  ) {
    MatchesStatsJsonAdapter.toJson(writer, customScalarAdapters, value.matches)
  }
}
