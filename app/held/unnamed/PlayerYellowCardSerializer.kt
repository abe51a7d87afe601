/*
 * Apollo adapter for a competition page's yellow-card entry, which holds nothing but a player
 * stats group fragment; reading and writing both delegate to StatsRowAdapter.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
public object PlayerYellowCardSerializer : Adapter<GetCompetitionPageQuery.PlayerYellowCard> {

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCompetitionPageQuery.PlayerYellowCard {
        // Rewinds first so that StatsRowAdapter decodes the object from its start.
        reader.rewind()
        return GetCompetitionPageQuery.PlayerYellowCard(StatsRowAdapter.decode(reader, customScalarAdapters))
    }

    override fun write(
        writer: JsonStreamWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetCompetitionPageQuery.PlayerYellowCard,
    ) {
        StatsRowAdapter.encode(writer, customScalarAdapters, value.playerStatsGroupFragment)
    }
}
