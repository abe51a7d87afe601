/*
 * Converts a match event record to and from JSON with five fields: type, side, period, in and out.
 * fromJson accepts the names in any order by looking up each one's index in FIELD_NAMES, and it
 * maps the enum strings to their constants. toJson always writes all five fields in list order.
 * Both directions use the same nullable adapters for the nested values.
 */
package unnamed

import unnamed.CustomScalarAdapters
import unnamed.JsonReader
import unnamed.JsonStreamWriter
import com.apollographql.apollo3.api.Adapter

class MatchFilterJsonAdapter : Adapter<MatchEvents.EventRecord> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchEvents.EventRecord {
        var type: EventKind? = null
        var side: TeamSide? = null
        var period: MatchEvents.Period? = null
        var `in`: MatchEvents.In? = null
        var out: MatchEvents.Out? = null

        while (true) {
            // selectName gives the index of the next field name in FIELD_NAMES; any result other
            // than 0 to 4 ends the loop.
            when (reader.selectName(FIELD_NAMES)) {
                // A null string makes the !! throw. A raw value that matches no constant maps to
                // UNKNOWN__ instead of failing.
                0 -> type = reader.nextString()!!.let { rawValue -> EventKind.values().find { it.rawValue == rawValue } ?: EventKind.UNKNOWN__ }
                1 -> side = reader.nextString()!!.let { rawValue -> TeamSide.values().find { it.rawValue == rawValue } ?: TeamSide.UNKNOWN__ }
                2 -> period = ResponseAdapters.nullableOf(WrapperSerializer2, true).fromJson(reader, customScalarAdapters)
                3 -> `in` = ResponseAdapters.bindingOf(ResponseAdapters.nullableOf(ListSerializer, true)).fromJson(reader, customScalarAdapters)
                4 -> out = ResponseAdapters.bindingOf(ResponseAdapters.nullableOf(EventSerializer, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // type, side and period are required, so if one is absent or null its !! throws a
        // NullPointerException. in and out may stay null.
        return MatchEvents.EventRecord(
            type = type!!,
            side = side!!,
            period = period!!,
            `in` = `in`,
            out = out
        )
    }

    override fun toJson(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: MatchEvents.EventRecord) {
        writer.writeName("type")
        value.type.rawValue.let { writer.writeString(it) }
        writer.writeName("side")
        value.side.rawValue.let { writer.writeString(it) }
        writer.writeName("period")
        ResponseAdapters.nullableOf(WrapperSerializer2, true).toJson(writer, customScalarAdapters, value.period)
        writer.writeName("in")
        ResponseAdapters.bindingOf(ResponseAdapters.nullableOf(ListSerializer, true)).toJson(writer, customScalarAdapters, value.`in`)
        writer.writeName("out")
        ResponseAdapters.bindingOf(ResponseAdapters.nullableOf(EventSerializer, true)).toJson(writer, customScalarAdapters, value.out)
    }

    companion object {
        /**
         * The order matters: each position is the index that the when branches in fromJson match
         * on.
         */
        val FIELD_NAMES = listOf("type", "side", "period", "in", "out")
    }
}
