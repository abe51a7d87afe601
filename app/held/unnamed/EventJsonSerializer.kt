/*
 * Apollo adapter between JSON objects and EventRecord.Record. decode reads fields in any order,
 * matching each name against KEYS. Unknown enum strings map to UNKNOWN__ entries. encode writes
 * the six fields back in a fixed order, using nested adapters for period, player and outcome.
 */
package unnamed

import com.apollographql.apollo3.api.json.JsonReader

import com.apollographql.apollo3.api.Adapter
object EventJsonSerializer : Adapter<EventRecord.Record> {

    /**
     * selectKey returns a position in this list, and the when branches below depend on that order,
     * so reordering entries would put values into the wrong fields.
     */
    @JvmField
    val KEYS: List<String> = CollectionUtils.listOfItems("type", "side", "period", "player", "decision", "outcome")

    @JvmStatic
    fun decode(
        reader: JsonReader,
        adapters: ScalarAdapters
    ): EventRecord.Record {
        var type: EventKind? = null
        var side: TeamSide? = null
        var period: EventRecord.Period? = null
        var player: EventRecord.Player? = null
        var decision: EventDecision? = null
        var outcome: EventOutcome? = null
        // Any result outside 0..5 ends the object. A key that appears twice keeps its last value.
        loop@ while (true) {
            when (reader.selectKey(KEYS)) {
                // A raw string that matches no entry becomes UNKNOWN__ instead of failing. A JSON
                // null here throws at !!.
                0 -> type = reader.readString()!!.let { raw -> EventKind.entries.firstOrNull { it.rawValue == raw } ?: EventKind.UNKNOWN__ }
                1 -> side = reader.readString()!!.let { raw -> TeamSide.entries.firstOrNull { it.rawValue == raw } ?: TeamSide.UNKNOWN__ }
                2 -> period = RealIndexingSource.nullableOf(BatchSerializer, true).read(reader, adapters)
                3 -> player = RealIndexingSource.bindingOf(RealIndexingSource.nullableOf(RecordSerializer3, true)).read(reader, adapters)
                4 -> decision = reader.readString()!!.let { raw -> EventDecision.entries.firstOrNull { it.rawValue == raw } ?: EventDecision.UNKNOWN__ }
                5 -> outcome = RealIndexingSource.bindingOf(OutcomeSerializer).read(reader, adapters)
                else -> break@loop
            }
        }
        // The constructor call fails with NullPointerException when type, side, period or decision
        // is missing. player and outcome may stay null.
        return EventRecord.Record(type!!, side!!, period!!, player, decision!!, outcome)
    }

    @JvmStatic
    fun encode(
        writer: GraphJsonWriter,
        adapters: ScalarAdapters,
        value: EventRecord.Record
    ) {
        // Enum fields are written as their rawValue, so decoding the output gives back the same
        // entries.
        writer.writeString("type"); writer.writeName(value.kind.rawValue)
        writer.writeString("side"); writer.writeName(value.side.rawValue)
        writer.writeString("period"); RealIndexingSource.nullableOf(BatchSerializer, true).write(writer, adapters, value.period)
        writer.writeString("player"); RealIndexingSource.bindingOf(RealIndexingSource.nullableOf(RecordSerializer3, true)).write(writer, adapters, value.player)
        writer.writeString("decision"); writer.writeName(value.decision.rawValue)
        writer.writeString("outcome"); RealIndexingSource.bindingOf(OutcomeSerializer).write(writer, adapters, value.outcome)
    }
}
