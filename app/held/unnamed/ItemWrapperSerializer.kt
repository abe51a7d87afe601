/*
 * Apollo adapter that treats every RankingFragment.Item as a Team, using the team fragment
 * serializer.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
internal object ItemWrapperSerializer : Adapter<RankingFragment.Item> {

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RankingFragment.Item {
        // Rewinding makes the fragment parser read the current object from its start.
        reader.rewind()
        return RankingFragment.Team(teamFragment = TeamFragmentSerializer.readTeamFragment(reader, customScalarAdapters))
    }

    override fun write(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: RankingFragment.Item) {
        // Any item that is not a Team fails this cast with a ClassCastException.
        val it = value as RankingFragment.Team
        TeamFragmentSerializer.writeTeamFragment(writer, customScalarAdapters, it.teamFragment)
    }
}
