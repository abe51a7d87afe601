/*
 * Apollo adapter that reads and writes a TeamsStatsQueryData.Group by delegating to the adapter of
 * its teamsStatsGroupFragment.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object DataStoreSerializer : Adapter<Any> {

  override fun write(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
    val group = value as TeamsStatsQueryData.Group
    TeamsStatsGroupFragmentImpl.write(writer, customScalarAdapters, group.teamsStatsGroupFragment)
  }

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
    // The reader is rewound before the fragment adapter reads the group's fields from it.
    reader.rewind()
    val teamsStatsGroupFragment = TeamsStatsGroupFragmentImpl.read(reader, customScalarAdapters)
    return TeamsStatsQueryData.Group(teamsStatsGroupFragment)
  }
}
