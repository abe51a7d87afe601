/*
 * Reads and writes OffersState.UrlLink as two string fields, url and __typename, and passes each
 * value through stringAdapter.
 */
package unnamed

import kotlin.collections.listOf
import com.apollographql.apollo3.api.Adapter

object UrlAndTypenameAdapter : Adapter<OffersState.UrlLink> {
  private val RESPONSE_NAMES = listOf("url", "__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OffersState.UrlLink {
    var url: String? = null
    var typename: String? = null
    while (true) {
      // selectName returns a position in RESPONSE_NAMES, so 0 stores url and 1 stores __typename.
      // Any other result ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> url = stringAdapter.fromJson(reader, customScalarAdapters)
        1 -> typename = stringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields must have been read; if either is missing, !! throws a NullPointerException.
    return OffersState.UrlLink(
      url = url!!,
      typename = typename!!
    )
  }

  override fun toJson(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, `value`: OffersState.UrlLink) {
    writer.writeString("url")
    stringAdapter.toJson(writer, customScalarAdapters, value.url)
    writer.writeString("__typename")
    stringAdapter.toJson(writer, customScalarAdapters, value.typename)
  }
}
