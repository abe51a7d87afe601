/*
 * Adapts PlayerGoal to and from JSON by handing both directions to StatsRowAdapter, which wraps or
 * unwraps the single playerStatsGroupFragment field. fromJson calls rewind on the reader before
 * handing it over.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
internal object PlayerStatsAdapter : Adapter<PlayerGoal> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerGoal {
        reader.rewind()
        return PlayerGoal(
            playerStatsGroupFragment = StatsRowAdapter.decode(reader, customScalarAdapters)
        )
    }

    override fun toJson(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerGoal) {
        StatsRowAdapter.encode(writer, customScalarAdapters, value.playerStatsGroupFragment)
    }
}
