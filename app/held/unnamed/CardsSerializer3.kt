/*
 * Converts the latest-news part of a team page response between JSON and its model. deserialize
 * reads the cards array of objects into a list, serialize writes the same field back, and both use
 * the same list-of-objects adapter built on DisqusThreadAdapter.
 */
package unnamed

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.Adapter

object CardsSerializer3: Adapter {
    val cardsFieldName = listOf("cards")
    override fun deserialize(
        reader: JsonReader,
        customScalarAdapters: ScalarAdapters
    ): GetTeamPageQuery.LatestNews {
        var cards: ArrayList<ArrayList<Any>?>? = null
        while (true) {
            // selectName returns the position of a matching name in cardsFieldName, so 0 means
            // cards and any other result ends the loop.
            when (reader.selectName(cardsFieldName)) {
                0 -> cards = ResponseAdapters.listOf(ResponseAdapters.objectOf(
                    DisqusThreadAdapter, true
                )).deserialize(reader, customScalarAdapters) as ArrayList<ArrayList<Any>?>?
                else -> break
            }
        }
        // Throws NullPointerException when the object had no cards field.
        return GetTeamPageQuery.LatestNews(cards!!)
    }

    override fun serialize(
        writer: JsonStreamWriter,
        customScalarAdapters: ScalarAdapters,
        value: Any
    ) {
        val value = value as GetTeamPageQuery.LatestNews
        writer.writeName("cards")
        ResponseAdapters.listOf(ResponseAdapters.objectOf(
            DisqusThreadAdapter, true
        )).serialize(writer, customScalarAdapters, value.cards)
    }
}
