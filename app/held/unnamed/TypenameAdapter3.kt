/*
 * Reads and writes PartialMatchFragment.KeyEvent2 as JSON; on read, __typename is captured first,
 * then MatchEventCodec rereads the same object from its start to build the fragment.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
internal object TypenameAdapter3 : Adapter<PartialMatchFragment.KeyEvent2> {
  val TYPENAME_KEYS = listOf("__typename")

  override fun read(keyReader: JsonReader, customScalarAdapters: CustomScalarAdapters): PartialMatchFragment.KeyEvent2 {
    var typenameFromJson: String? = null
    // Stops at the first name other than __typename; if __typename repeats, the last value is
    // kept.
    while (keyReader.selectName(TYPENAME_KEYS) == 0) {
      typenameFromJson = ScalarAdapters.StringAdapter.read(keyReader, customScalarAdapters)
    }
    // Rewinding lets the fragment codec read the whole object again, __typename included.
    keyReader.rewind()
    val matchEventsUnionFragment = MatchEventCodec.readMatchEvent(keyReader, customScalarAdapters)
    return PartialMatchFragment.KeyEvent2(typenameFromJson!!, matchEventsUnionFragment)
  }

  override fun write(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: PartialMatchFragment.KeyEvent2) {
    writer.writeString("__typename")
    ScalarAdapters.StringAdapter.write(writer, customScalarAdapters, value.typename)
    MatchEventCodec.writeMatchEvent(writer, customScalarAdapters, value.matchEventsUnionFragment)
  }
}
