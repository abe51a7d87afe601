/*
 * Reads a CardImageFragment from JSON by scanning for its url field.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object UrlInfoAdapter : Adapter<CardImageFragment> {
  val fieldNames = listOf("url")

  @JvmStatic
  fun readUrl(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CardImageFragment {
    var url: String? = null
    while (true) {
      // Any index except 0 ends the loop; url!! throws if no url was read.
      when (reader.selectName(fieldNames)) {
        0 -> url = stringAdapter.decode(reader, customScalarAdapters) as String
        else -> return CardImageFragment(url!!)
      }
    }
  }
}
