/*
 * Converts a player stats group fragment to and from GraphQL JSON with Apollo adapters, reading
 * the team, player and value fields in any order and writing them in a fixed order.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.obj
import unnamed.WrapperSerializer as StatsRowTeamAdapter

internal object StatsRowAdapter : Adapter<PlayerStatsGroupFragment> {
  val columnNames: List<String> = listOf(
    "team",
    "player",
    "value"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PlayerStatsGroupFragment {
    var team: PlayerStatsGroupFragment.Team? = null
    var player: PlayerStatsGroupFragment.Player? = null
    var value: Int? = null
    // selectName gives the index of the next name within columnNames, so 0, 1 and 2 map to team,
    // player and value; any other result ends the loop.
    while (true) {
      when (reader.selectName(columnNames)) {
        0 -> team = StatsRowTeamAdapter.obj(true).fromJson(reader,
            customScalarAdapters)
        1 -> player = StatsRowPlayerAdapter.obj(true).fromJson(reader,
            customScalarAdapters)
        2 -> value = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A field absent from the JSON leaves its variable null, so the matching !! throws here.
    return PlayerStatsGroupFragment(
        team = team!!,
        player = player!!,
        value = value!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PlayerStatsGroupFragment
  ) {
    writer.name("team")
    StatsRowTeamAdapter.obj(true).toJson(writer, customScalarAdapters, value.team)
    writer.name("player")
    StatsRowPlayerAdapter.obj(true).toJson(writer, customScalarAdapters, value.player)
    writer.name("value")
    IntAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}
