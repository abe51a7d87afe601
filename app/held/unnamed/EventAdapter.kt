/*
 * Reads and writes one match event as a JSON object with the fields type, side, period and player.
 * Reading accepts the fields in any order and decodes each with its enum or nested adapter.
 * Writing emits the four names in a fixed order, and player may be null.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter

internal object EventAdapter : Adapter<EventRecord.Event> {
  /**
   * Positions here must match the when branches in fromJson: index 0 is type and index 3 is
   * player.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "type",
    "side",
    "period",
    "player"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventRecord.Event {
    var type: EventKind? = null
    var side: TeamSide? = null
    var period: EventRecord.Period? = null
    var player: EventRecord.Player? = null
    // Any selectName result other than 0 to 3 ends the loop.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> type = EventKind.safeValueOf(reader.nextString()!!)
        1 -> side = TeamSide.safeValueOf(reader.nextString()!!)
        2 -> period = ScalarAdapters.objectOf(ValueWrapperSerializer, true).fromJson(reader, customScalarAdapters)
        3 -> player = ScalarAdapters.nullableOf(ScalarAdapters.objectOf(MatchEventsSerializer, true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing type, side or period fails here on the non-null assertion, while player may stay
    // null.
    return EventRecord.Event(
      type = type!!,
      side = side!!,
      period = period!!,
      player = player
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EventRecord.Event) {
    writer.writeName("type")
    writer.value(value.type.rawValue)
    writer.writeName("side")
    writer.value(value.side.rawValue)
    writer.writeName("period")
    ScalarAdapters.objectOf(ValueWrapperSerializer, true).toJson(writer, customScalarAdapters, value.period)
    writer.writeName("player")
    ScalarAdapters.nullableOf(ScalarAdapters.objectOf(MatchEventsSerializer, true)).toJson(writer, customScalarAdapters, value.player)
  }
}
