/*
 * Reads and writes a LatestNews value as a JSON object whose only known field is cards, a list of
 * Contributor converted by CardAdapter.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object CardsSerializer2 : Adapter<NewsSection.LatestNews> {
  private val cardsKeys = listOf("cards")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsSection.LatestNews {
    var cards: List<Contributor>? = null
    while (true) {
      // The loop keeps reading while the next name matches cards; any other result from selectName
      // ends it.
      when(reader.selectName(cardsKeys)) {
        0 -> cards = CardAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If cards never appeared in the input, the non-null assertion throws here.
    return NewsSection.LatestNews(
      cards = cards!!
    )
  }

  override fun toJson(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: NewsSection.LatestNews) {
    writer.name("cards")
    CardAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.cards)
  }
}
