/*
 * Reads and writes the total and live integer counts of MatchesCount. fromJson collects both
 * fields in whatever order they arrive, then builds MatchesCount and requires both to be present.
 * toJson writes total and then live through the same int adapter.
 */
package unnamed

import unnamed.MatchesCountFragment.MatchesCount
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object TotalLiveSerializer : Adapter<MatchesCount> {

    /**
     * A field's index here selects the branch below: 0 is total and 1 is live.
     */
    private val KEYS: List<String> = listOf("total", "live")

    override fun fromJson(reader: JsonReader, ctx: CustomScalarAdapters): MatchesCount {
        var total: Int? = null
        var live: Int? = null
        while (true) {
            // Fields are read in any order until selectName returns an index outside KEYS.
            when (reader.selectName(KEYS)) {
                // If a field repeats, the later value overwrites the earlier one.
                0 -> total = ResponseAdapters.intAdapter.fromJson(reader, ctx)
                1 -> live = ResponseAdapters.intAdapter.fromJson(reader, ctx)
                else -> break
            }
        }

        // Both counts are required; a response missing either throws here.
        return MatchesCount(total!!, live!!)
    }

    /**
     * Output order is fixed, with total before live, whatever order the input had.
     */
    override fun toJson(writer: JsonWriter, ctx: CustomScalarAdapters, value: MatchesCount) {
        writer.writeString("total")
        ResponseAdapters.intAdapter.toJson(writer, ctx, value.total)
        writer.writeString("live")
        ResponseAdapters.intAdapter.toJson(writer, ctx, value.live)
    }
}
