/*
 * Adapter for TeamFragment.Url that reads and writes a single "url" string field.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
internal object UrlSerializer : Adapter<TeamFragment.Url> {
  private val RESPONSE_NAMES = listOf("url")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamFragment.Url {
    var url: String? = null

    // Loops while selectName matches the one known name; any other result ends the read.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> url = ScalarAdapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // url is required, so an absent or null url field throws here instead of producing a Url.
    return TeamFragment.Url(url = url!!)
  }

  override fun toJson(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: TeamFragment.Url) {
    writer.name("url")
    ScalarAdapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
