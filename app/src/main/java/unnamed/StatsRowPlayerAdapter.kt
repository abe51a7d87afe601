package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

/**
 * A player stats row's player (player { ...sportsDataPlayerFragment }: id, name, image), as StatsRowAdapter calls it;
 * the data is only read.
 */
object StatsRowPlayerAdapter : Adapter<PlayerStatsGroupFragment.Player>, ResponseMapReader {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerStatsGroupFragment.Player {
        val player = readFields(reader, customScalarAdapters)
        val image = player.obj("image")?.str("url").orEmpty()
        return PlayerStatsGroupFragment.Player(SportsDataPlayerFragment(player.str("id"), player.str("name"), SportsDataPlayerFragment.Image(image)))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerStatsGroupFragment.Player) =
        throw UnsupportedOperationException("player is only read")
}
