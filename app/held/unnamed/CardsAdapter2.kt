/*
 * Converts a News value to and from JSON through its single "cards" field, using the same
 * optional, nullable adapter chain over DisqusThreadJsonAdapter in both directions.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
public object CardsAdapter2 : Adapter {
  override fun decode(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): News  {
    var _cards: List<News1?>? = null
    while (true) {
      // Index 0 is "cards" in RESPONSE_NAMES; any other result from selectName ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _cards = ScalarAdapters.optionalOf(
            ScalarAdapters.nullableOf(
                DisqusThreadJsonAdapter, true)).decode(reader, customScalarAdapters)
        else -> break
      }
    }
    // If "cards" was never read, _cards is still null and the !! throws.
    return News(
      cards = _cards!!
    )
  }

  override fun encode(
    writer: JsonStreamWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: News,
  ) {
    writer.writeString("cards")
    ScalarAdapters.optionalOf(
        ScalarAdapters.nullableOf(
            DisqusThreadJsonAdapter, true)).encode(writer, customScalarAdapters, value.cards)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "cards",
  )
}
