/*
 * Converts one EventRecord.Event to and from JSON as an Apollo Adapter. fromJson reads named
 * fields into local variables, in any order, until selectName returns an index outside
 * FIELD_NAMES, then builds the event. write emits the same four keys in list order. The period and
 * player objects go through the same serializers in both directions, so both stay in step.
 */
package unnamed

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter

object EventCodec : Adapter<EventRecord.Event> {
    /**
     * Each name's position is the index selectName returns, so reordering this list also requires
     * reordering the when branches in fromJson.
     */
    val FIELD_NAMES = listOf("type", "side", "period", "player")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): EventRecord.Event {
        // All four start null; type, side and period are asserted with !! at the end, so a
        // response that never supplies one of them throws a NullPointerException.
        var type: EventKind? = null
        var side: TeamSide? = null
        var period: EventRecord.Period? = null
        var player: EventRecord.Player? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> {
                    // nextString()!! rejects a JSON null here, so type must arrive as a string.
                    val raw = reader.nextString()!!
                    // A raw string that matches no EventKind becomes UNKNOWN__ rather than failing
                    // the parse; side below follows the same rule with TeamSide.
                    type =
                        EventKind.values().firstOrNull { it.rawValue == raw }
                            ?: EventKind.UNKNOWN__
                }
                1 -> {
                    val raw = reader.nextString()!!
                    side =
                        TeamSide.values().firstOrNull { it.rawValue == raw }
                            ?: TeamSide.UNKNOWN__
                }
                2 ->
                    period = ResponseAdapters.obj(ResponseSerializer4, true).fromJson(reader, customScalarAdapters)
                3 ->
                    player =
                        ResponseAdapters.nullable(ResponseAdapters.obj(RecordSerializer5, true))
                            .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return EventRecord.Event(type!!, side!!, period!!, player)
    }

    override fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: EventRecord.Event,
    ) {
        writer.name("type")
        writer.value(value.type.rawValue)
        writer.name("side")
        writer.value(value.side.rawValue)
        writer.name("period")
        ResponseAdapters.obj(ResponseSerializer4, true).write(writer, customScalarAdapters, value.period)
        writer.name("player")
        ResponseAdapters.nullable(ResponseAdapters.obj(RecordSerializer5, true))
            .write(writer, customScalarAdapters, value.player)
    }
}
