/*
 * Apollo adapter that stores MatchesStats in a ResultHolder. Both directions delegate to
 * MatchesStatsJsonAdapter and add no wrapper field of their own.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object StateSerializer : Adapter<StateResults.ResultHolder> {
    override fun fromJson(reader: JsonReader, context: CustomScalarAdapters): StateResults.ResultHolder {
        // The reader is rewound before parsing, so the delegate adapter reads the whole current
        // object.
        reader.rewind()
        val matchesStats: MatchesStats = MatchesStatsJsonAdapter.fromJson(reader, context)
        return StateResults.ResultHolder(matchesStats)
    }

    override fun toJson(writer: JsonStreamWriter, context: CustomScalarAdapters, value: StateResults.ResultHolder) {
        val holder: StateResults.ResultHolder = value
        val names: List<String> = MatchesStatsJsonAdapter.RESPONSE_NAMES
        MatchesStatsJsonAdapter.toJson(writer, context, holder.value)
    }
}
