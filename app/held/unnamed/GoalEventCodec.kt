/*
 * Converts a goal event between JSON and EventRecord.Goal. decode walks the object's fields by
 * their index in fieldNames, collecting each into a local, and builds the Goal once an index
 * outside that list comes back. encode writes the same six fields in the same order. Enum fields
 * travel as raw strings, and nested objects go through the Period, Scorer, Assist and Score
 * adapters, with scorer and assist wrapped so they may be null.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object GoalEventCodec : Adapter<EventRecord.Goal> {
    @JvmStatic
    fun decode(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventRecord.Goal {
        // Each local stays null until its field is read, so the fields may arrive in any order.
        var type: EventKind? = null
        var side: TeamSide? = null
        var period: EventRecord.Period? = null
        var scorer: EventRecord.Scorer? = null
        var assist: EventRecord.Assist? = null
        var score: EventRecord.Score? = null
        while (true) {
            // Indices 0 to 5 match fieldNames, and any other result ends the loop and builds the
            // Goal. The !! on type, side, period and score throws if that field never appeared,
            // while scorer and assist may stay null.
            when (reader.selectName(fieldNames)) {
                0 -> {
                    val s = reader.nextString()!!
                    // A string with no matching rawValue maps to EventKind.UNKNOWN__ instead of
                    // failing, so any unrecognised value still decodes.
                    val kind = EventKind.values().firstOrNull { it.rawValue == s } ?: EventKind.UNKNOWN__
                    type = kind
                    continue
                }
                1 -> {
                    val s = reader.nextString()!!
                    // The side uses the same fallback: an unmatched string becomes
                    // TeamSide.UNKNOWN__.
                    val teamSide = TeamSide.values().firstOrNull { it.rawValue == s } ?: TeamSide.UNKNOWN__
                    side = teamSide
                    continue
                }
                2 -> {
                    period = AdapterWrappers.objectAdapter(PeriodAdapter.INSTANCE, true).fromJson(reader, customScalarAdapters) as EventRecord.Period
                    continue
                }
                3 -> {
                    // The nullable wrapper lets a JSON null decode to a null scorer, and assist
                    // below works the same way.
                    scorer = AdapterWrappers.nullable(AdapterWrappers.objectAdapter(ScorerAdapter.INSTANCE, true)).fromJson(reader, customScalarAdapters) as EventRecord.Scorer?
                    continue
                }
                4 -> {
                    assist = AdapterWrappers.nullable(AdapterWrappers.objectAdapter(AssistAdapter.INSTANCE, true)).fromJson(reader, customScalarAdapters) as EventRecord.Assist?
                    continue
                }
                5 -> {
                    score = AdapterWrappers.objectAdapter(ScoreAdapter.INSTANCE, false).fromJson(reader, customScalarAdapters) as EventRecord.Score
                    continue
                }
                else -> return EventRecord.Goal(type!!, side!!, period!!, scorer, assist, score!!)
            }
        }
    }

    @JvmStatic
    fun encode(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: EventRecord.Goal) {
        // Field order here mirrors fieldNames, and enums are written as their rawValue strings.
        writer.name("type")
        writer.value(value.type.rawValue)
        writer.name("side")
        writer.value(value.side.rawValue)
        writer.name("period")
        AdapterWrappers.objectAdapter(PeriodAdapter.INSTANCE, true).toJson(writer, customScalarAdapters, value.period)
        writer.name("scorer")
        // scorer and assist go through nullable wrappers, so a null value is written out rather
        // than rejected.
        AdapterWrappers.nullable(AdapterWrappers.objectAdapter(ScorerAdapter.INSTANCE, true)).toJson(writer, customScalarAdapters, value.scorer)
        writer.name("assist")
        AdapterWrappers.nullable(AdapterWrappers.objectAdapter(AssistAdapter.INSTANCE, true)).toJson(writer, customScalarAdapters, value.assist)
        writer.name("score")
        AdapterWrappers.objectAdapter(ScoreAdapter.INSTANCE, false).toJson(writer, customScalarAdapters, value.score)
    }

    /** Field names in the order of the indices returned by [JsonReader.selectName]. */
    @JvmField
    val fieldNames: List<String> = ArrayUtils5.listOf(arrayOf("type", "side", "period", "scorer", "assist", "score"))
}
