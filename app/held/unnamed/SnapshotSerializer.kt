/*
 * JSON adapter that reads and writes a MatchSnapshot.Stats by passing its inner value through
 * MatchesStatsJsonAdapter.
 */
package unnamed

internal object SnapshotSerializer : Adapter<Any?> {
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Any? {
    // Rewinds first so the stats adapter reads the object from its start.
    reader.rewind()
    val stats = MatchesStatsJsonAdapter.fromJson(reader, adapters)
    return MatchSnapshot.Stats(value = stats)
  }

  override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: Any?) {
    val data = value as MatchSnapshot.Stats
    MatchesStatsJsonAdapter.toJson(writer, adapters, data.value)
  }
}
