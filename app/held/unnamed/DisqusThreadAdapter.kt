/*
 * Parsing reads disqusThreadId and __typename in any order until a name outside FIELD_NAMES stops
 * the loop. It then rewinds the reader so the fragment adapter parses the same object a second
 * time. Writing emits both fields before the fragment's own fields.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
/**
 * Reads and writes [CardQuery.Card] as JSON, delegating the fragment fields to [CardFragmentAdapter].
 */
internal object DisqusThreadAdapter : Adapter<CardQuery.Card> {
  /**
   * selectName returns a position in this list, so the order must match the when branches: 0 is
   * disqusThreadId and 1 is __typename.
   */
  private val FIELD_NAMES =
      listOf("disqusThreadId", "__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CardQuery.Card {
    var disqusThreadId: String? = null
    var __typename: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> disqusThreadId = ScalarAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
        1 -> __typename = ScalarAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without the rewind, the fragment adapter would start after the fields already consumed and
    // miss them.
    reader.rewind()
    val cardFragment = CardFragmentAdapter.fromJson(reader, customScalarAdapters)
    // The !! operators throw if either field was absent from the JSON.
    return CardQuery.Card(
        disqusThreadId = disqusThreadId!!,
        __typename = __typename!!,
        cardFragment = cardFragment,
    )
  }

  override fun toJson(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: CardQuery.Card) {
    writer.writeString("disqusThreadId")
    ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.disqusThreadId)
    writer.writeString("__typename")
    ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    CardFragmentAdapter.toJson(writer, customScalarAdapters, value.cardFragment)
  }
}
