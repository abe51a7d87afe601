/*
 * Apollo adapter for RankingsResult.Snapshot. read picks out lastUpdatedAt and live by name, then
 * rewinds and lets RankingsResponseSerializer read the rankings from the same object. write emits
 * the two named fields first and then hands the rankings to the same serializer.
 */
package unnamed

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object LastUpdatedLiveSerializer2 : Adapter {
    override fun read(reader: JsonReader, ctx: CustomScalarAdapters): RankingsResult.Snapshot {
        var lastUpdatedAt: Any? = null
        var live: Boolean? = null
        // selectName yields an index into FIELD_NAMES, so that list's order fixes the branch
        // numbers. Any other result ends the loop.
        loop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> lastUpdatedAt = ResponseAdapters.anyAdapter.read(reader, ctx)
                1 -> live = ResponseAdapters.booleanAdapter.read(reader, ctx)
                else -> break@loop
            }
        }
        // The loop has already passed over the fields, so the reader is rewound before the
        // rankings reader starts.
        reader.rewind()
        val readRankings = RankingsResponseSerializer.readRankings(reader, ctx)
        // Both fields are required: if either was absent, the !! throws NullPointerException.
        return RankingsResult.Snapshot(
            lastUpdatedAt = lastUpdatedAt!!,
            live = live!!,
            rankings = readRankings,
        )
    }

    override fun write(writer: JsonWriter, ctx: CustomScalarAdapters, value: Any?) {
        val value = value as RankingsResult.Snapshot
        writer.writeName("lastUpdatedAt")
        ResponseAdapters.anyAdapter.write(writer, ctx, value.lastUpdatedAt)
        writer.writeName("live")
        ResponseAdapters.booleanAdapter.write(writer, ctx, value.live)
        RankingsResponseSerializer.writeRankings(writer, ctx, value.rankings)
    }

    /**
     * The order here must match read's branches: 0 is lastUpdatedAt and 1 is live.
     */
    val FIELD_NAMES = listOf(
        "lastUpdatedAt",
        "live",
    )
}
