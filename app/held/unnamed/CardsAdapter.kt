/*
 * Converts LatestNews to and from JSON with a single cards field, which is a list whose entries
 * may be null, each entry handled by CardAdapter.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object CardsAdapter : Adapter<LatestNews> {
  @JvmField
  val cardsKey: List<String> = listOf("cards")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LatestNews {
    var cards: List<Card?>? = null

    while (true) {
      // selectName returns 0 when the next name matches cardsKey, and any other result, including
      // the end of the object, ends the loop.
      when (reader.selectName(cardsKey)) {
        0 -> cards = ScalarAdapters.OptionalAdapter(ScalarAdapters.nullableOf(CardAdapter, nullable = true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return LatestNews(
      cards = cards!!
    )
  }

  override fun toJson(
    writer: JsonStreamWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LatestNews,
  ) {
    writer.writeString(label = "cards")
    ScalarAdapters.OptionalAdapter(ScalarAdapters.nullableOf(CardAdapter, nullable = true)).toJson(writer, customScalarAdapters, value.cards)
  }
}
