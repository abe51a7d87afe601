/*
 * Reads and writes a URL link object as JSON with two string fields, url and __typename.
 */
package unnamed

public object UrlTypenameAdapter : Adapter<GetMatchPageQuery.UrlLink> {

  val RESPONSE_NAMES = listOf("url", "__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchPageQuery.UrlLink {
    var url: String? = null
    var __typename: String? = null

    while (true) {
      // Results 0 and 1 match the two names in RESPONSE_NAMES; any other result ends reading.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> url = ScalarAdapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> __typename = ScalarAdapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Both fields are required; a missing one makes the !! throw a NullPointerException.
    return GetMatchPageQuery.UrlLink(
      url = url!!,
      typename = __typename!!
    )
  }

  override fun toJson(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchPageQuery.UrlLink) {
    // Fields are written in the same order as RESPONSE_NAMES.
    writer.writeName("url")
    ScalarAdapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
    writer.writeName("__typename")
    ScalarAdapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
  }
}
