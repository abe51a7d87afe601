/*
 * Reads and writes a News value as a JSON object with "cards" and "link" fields. serialize always
 * writes both names in that order. deserialize fills locals by matching names against NAMES and
 * stops at any index other than 0 or 1.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
public object CardsLinkSerializer : Adapter<News> {
  public val NAMES: List<String> = listOf(
    "cards",
    "link",
  )

  public override fun serialize(
    writer: JsonStreamWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: News,
  ) {
    writer.name("cards")
    // Each list element goes through a nullable wrapper with ignoreErrors true, while link uses
    // ignoreErrors false.
    ListAdapter(NullableAdapter(CardAdapter, ignoreErrors = true)).serialize(writer,
        customScalarAdapters,
        `value`.cards)
    writer.name("link")
    BindingAdapter(NullableAdapter(PageAdapter2, ignoreErrors = false)).serialize(writer, customScalarAdapters,
        `value`.link)
  }

  public override fun deserialize(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      News {
    var cards: List<Card>? = null
    var link: Link? = null
    while (true) {
      when (reader.selectName(NAMES)) {
        0 -> cards = ListAdapter(NullableAdapter(CardAdapter,
            ignoreErrors = true)).deserialize(reader, customScalarAdapters)
        1 -> link = BindingAdapter(NullableAdapter(PageAdapter2, ignoreErrors = false)).deserialize(reader, customScalarAdapters)
        else -> break
      }
    }
    // If "cards" is never read, cards stays null and the !! throws NullPointerException; a missing
    // "link" stays null.
    return News(
      cards = cards!!,
      link = link,
    )
  }
}
