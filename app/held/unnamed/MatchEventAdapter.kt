/*
 * Converts JSON to and from TeamBLineup by handing the whole object to LineupAdapter, then
 * wrapping or unwrapping its matchTeamLineupFragment.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object MatchEventAdapter : Adapter {
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        // Rewinds first so LineupAdapter parses the object from its start.
        reader.rewind()
        return TeamBLineup(
            matchTeamLineupFragment = LineupAdapter.fromJson(reader, customScalarAdapters)
        )
    }
    
    override fun write(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        value as TeamBLineup
        LineupAdapter.toJson(writer, customScalarAdapters, value.matchTeamLineupFragment)
    }
}
