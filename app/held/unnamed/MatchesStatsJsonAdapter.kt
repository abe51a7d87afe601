/*
 * Apollo adapter that reads and writes a MatchFormResult as a JSON object with matches and stats
 * fields.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
internal object MatchesStatsJsonAdapter : Adapter<MatchFormResult> {
  private val RESPONSE_NAMES = listOf("matches", "stats")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchFormResult {
    var matches: List<WdlMatch?>? = null
    var stats: MatchFormResult.Stats? = null

    while (true) {
      // selectName returns the index of a known field name, so 0 fills matches and 1 fills stats;
      // any other result ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> matches = ScalarAdapters.optionalOf(ScalarAdapters.nullableOf(WdlMatchCodec.INSTANCE, false)).fromJson(reader, customScalarAdapters)
        1 -> stats = ScalarAdapters.nullableOf(StatsCodec.INSTANCE, true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Both fields must have been read; if either is missing, the !! throws NullPointerException.
    return MatchFormResult(
      matches = matches!!,
      stats = stats!!
    )
  }

  override fun toJson(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: MatchFormResult) {
    writer.name("matches")
    ScalarAdapters.optionalOf(ScalarAdapters.nullableOf(WdlMatchCodec.INSTANCE, false)).toJson(writer, customScalarAdapters, value.matches)
    writer.name("stats")
    ScalarAdapters.nullableOf(StatsCodec.INSTANCE, true).toJson(writer, customScalarAdapters, value.stats)
  }
}
