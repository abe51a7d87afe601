/*
 * Reads and writes a betting widget list object with three fields through Apollo's streaming JSON:
 * fromJson collects fields by their FIELD_NAMES index until selectName returns anything else, and
 * toJson writes the same three fields in that order.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object TeamSummaryAdapter : Adapter<BettingFixtureWidgetsList> {
    @JvmField
    val FIELD_NAMES = listOf("headline", "type", "markets")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BettingFixtureWidgetsList {
        var _headline: String? = null
        var _type: WidgetType? = null
        var __markets: List<TeamSelectionsFragment?>? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> _headline = ScalarAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
                // An unrecognised type string maps to WidgetType.UNKNOWN__ rather than failing; a
                // JSON null type throws.
                1 -> _type = reader.nextString()!!.let { typeRawValue -> WidgetType.values().find { it.value == typeRawValue } ?: WidgetType.UNKNOWN__ }
                2 -> __markets = ScalarAdapters.optionalOf(ScalarAdapters.nullableOf(
                    TeamSelectionsSerializer, false
                )).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Every field is required: if any is missing from the JSON, the !! here throws.
        return BettingFixtureWidgetsList(headline = _headline!!, type = _type!!, markets = __markets!!)
    }

    override fun toJson(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: BettingFixtureWidgetsList) {
        writer.writeString("headline")
        ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.headline)
        writer.writeString("type")
        writer.value(value.type.value)
        writer.writeString("markets")
        ScalarAdapters.optionalOf(ScalarAdapters.nullableOf(
            TeamSelectionsSerializer, false
        )).toJson(writer, customScalarAdapters, value.markets)
    }
}
