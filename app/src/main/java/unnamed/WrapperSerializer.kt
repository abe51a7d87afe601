/*
 * Apollo adapter for a stats group's team, which wraps only a team fragment; both directions
 * delegate to TeamFragmentAdapter.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
public object WrapperSerializer : Adapter<PlayerStatsGroupFragment.Team> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerStatsGroupFragment.Team {
        // Rewinds so that TeamFragmentAdapter reads the whole object from its start.
        reader.rewind()
        return PlayerStatsGroupFragment.Team(TeamFragmentAdapter.fromJson(reader, customScalarAdapters))
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PlayerStatsGroupFragment.Team,
    ) {
        TeamFragmentAdapter.toJson(writer, customScalarAdapters, value.teamFragment)
    }
}
