/*
 * Converts a GetMatchPageQuery.Card to and from JSON. Its own two fields go through the string
 * adapter, and everything else is read and written by CardFragmentJsonAdapter on the same object.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object DisqusThreadJsonAdapter : Adapter<GetMatchPageQuery.Card> {
  private val NAMES: List<String> = listOf(
    "disqusThreadId",
    "__typename",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetMatchPageQuery.Card {
    var disqusThreadId: String? = null
    var __typename: String? = null
    var cardFragment: CardFragment?

    while (true) {
      // selectName gives the index in NAMES of the next matching field. The loop stops at any
      // other name or at the end of the object.
      when (reader.selectName(NAMES)) {
        0 -> disqusThreadId = ScalarAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
        1 -> __typename = ScalarAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewinding lets CardFragmentJsonAdapter read the same object again from its first field.
    reader.rewind()
    cardFragment = CardFragmentJsonAdapter.fromJson(reader, customScalarAdapters)

    // The !! operators throw if either disqusThreadId or __typename was missing from the JSON.
    return GetMatchPageQuery.Card(
      disqusThreadId = disqusThreadId!!,
      `__typename` = __typename!!,
      cardFragment = cardFragment,
    )
  }

  override fun toJson(
    writer: JsonStreamWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetMatchPageQuery.Card
  ) {
    writer.name("disqusThreadId")
    ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.disqusThreadId)

    writer.name("__typename")
    ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.`__typename`)

    // The fragment's fields are written into the same object after the two named ones, with no
    // wrapping name.
    CardFragmentJsonAdapter.toJson(writer, customScalarAdapters, value.cardFragment)
  }
}
