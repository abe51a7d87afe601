/*
 * Converts a player record to and from JSON, pairing three field names with nested adapters for
 * the player info, stats and loan. Reading loops over incoming names until selectName reports no
 * listed name, then builds the record. Writing emits each name followed by its value in a fixed
 * order.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object FieldNamesSerializer : Adapter<PlayerData.Player> {
  val fieldNames: List<String> = listOf("player", "stats", "onLoan")

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerData.Player {
    var player: PlayerData.PlayerInfo? = null
    var stats: PlayerData.Stats? = null
    var onLoan: PlayerData.Loan? = null

    while (true) {
      // selectName returns a position in fieldNames, so that list's order must match these branch
      // numbers; any other result ends the loop.
      when (reader.selectName(fieldNames)) {
        0 -> player = ScalarAdapters.nullableOf(PlayerSerializer2, false).read(reader, customScalarAdapters)

        1 -> stats = ScalarAdapters.bindingOf(ScalarAdapters.nullableOf(FixedStatsSerializer, false)).read(reader, customScalarAdapters)

        2 -> onLoan = ScalarAdapters.bindingOf(ScalarAdapters.nullableOf(TeamPairSerializer, false)).read(reader, customScalarAdapters)

        else -> break
      }
    }

    // A missing player throws here, while stats and onLoan may stay null.
    return PlayerData.Player(player!!, stats, onLoan)
  }

  override fun write(
    writer: JsonStreamWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PlayerData.Player,
  ) {
    writer.writeString("player")
    ScalarAdapters.nullableOf(PlayerSerializer2, false).write(writer, customScalarAdapters, value.player)

    writer.writeString("stats")
    ScalarAdapters.bindingOf(ScalarAdapters.nullableOf(FixedStatsSerializer, false)).write(writer, customScalarAdapters, value.stats)

    writer.writeString("onLoan")
    ScalarAdapters.bindingOf(ScalarAdapters.nullableOf(TeamPairSerializer, false)).write(writer, customScalarAdapters, value.onLoan)

  }
}
