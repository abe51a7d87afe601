/*
 * Reads and writes a LatestVideos object as JSON with one field, cards. Each card passes through
 * DisqusThreadAdapter5, wrapped in nullable and optional adapters.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
internal object CardsSerializer4 : Adapter<GetTeamPageQuery.LatestVideos> {
    val FIELD_NAMES = listOf("cards")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetTeamPageQuery.LatestVideos {
        var cards: List<GetTeamPageQuery.Card?>? = null

        // Only index 0 (cards) is consumed, and any other result of selectName ends the loop.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> cards = ScalarAdapters.optionalOf(ScalarAdapters.nullableOf(DisqusThreadAdapter5, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // cards!! throws if the cards key was never read before the loop ended.
        return GetTeamPageQuery.LatestVideos(
            cards = cards!!
        )
    }

    override fun write(
        writer: JsonStreamWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeamPageQuery.LatestVideos,
    ) {
        writer.writeString("cards")
        ScalarAdapters.optionalOf(ScalarAdapters.nullableOf(DisqusThreadAdapter5, true)).write(writer, customScalarAdapters, value.cards)
    }
}
