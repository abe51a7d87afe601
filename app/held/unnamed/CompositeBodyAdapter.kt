/*
 * Reads and writes GetCompetitionPageQuery.Assist by handing its whole body to StatsRowAdapter,
 * since the stats group fragment is its only field.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
/**
 * Adapter for [GetCompetitionPageQuery.Assist], backed by its stats group fragment.
 */
object CompositeBodyAdapter : Adapter<GetCompetitionPageQuery.Assist> {

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCompetitionPageQuery.Assist {
        // Rewinds first so StatsRowAdapter decodes from the position rewind restores, not from
        // wherever the caller left the reader.
        reader.rewind()
        return GetCompetitionPageQuery.Assist(
            playerStatsGroupFragment = StatsRowAdapter.decode(reader, customScalarAdapters),
        )
    }

    override fun write(
        writer: JsonStreamWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetCompetitionPageQuery.Assist,
    ) {
        StatsRowAdapter.encode(writer, customScalarAdapters, value.playerStatsGroupFragment)
    }
}
