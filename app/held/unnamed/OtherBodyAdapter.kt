/*
 * Reads and writes GetCompetitionPageQuery.PlayerRedCard by handing its whole body to
 * StatsRowAdapter, since the stats group fragment is its only field.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
/**
 * Adapter for [GetCompetitionPageQuery.PlayerRedCard], backed by its stats group fragment.
 */
object OtherBodyAdapter : Adapter<GetCompetitionPageQuery.PlayerRedCard> {

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCompetitionPageQuery.PlayerRedCard {
        // Rewinds first so StatsRowAdapter decodes from the position rewind restores, not from
        // where the caller left the reader.
        reader.rewind()
        return GetCompetitionPageQuery.PlayerRedCard(
            playerStatsGroupFragment = StatsRowAdapter.decode(reader, customScalarAdapters),
        )
    }

    override fun write(
        writer: JsonStreamWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetCompetitionPageQuery.PlayerRedCard,
    ) {
        StatsRowAdapter.encode(writer, customScalarAdapters, value.playerStatsGroupFragment)
    }
}
