/*
 * Reads and writes the url and __typename fields of GetTrendingQuery.UrlLinkWithType, using the
 * string scalar adapter for both.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
internal object UrlTypenameAdapter2 : Adapter<GetTrendingQuery.UrlLinkWithType> {
  private val FIELD_NAMES: List<String> = ArrayUtils5.listOf(arrayOf("url", "__typename"))

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTrendingQuery.UrlLinkWithType {
    var url: String? = null
    var __typename: String? = null
    while (true) {
      // selectName gives the field's index in FIELD_NAMES, and any other result ends the loop. A
      // repeated field overwrites the earlier value.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> url = ScalarAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
        1 -> __typename = ScalarAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required: if either never appeared, !! throws NullPointerException.
    return GetTrendingQuery.UrlLinkWithType(
        url = url!!,
        __typename = __typename!!,
      )
  }

  public override fun toJson(
    writer: JsonStreamWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetTrendingQuery.UrlLinkWithType,
  ) {
    // Writes only the two name/value pairs, in a fixed order. This method opens and closes no
    // object itself.
    writer.writeName("url")
    ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.url)
    writer.writeName("__typename")
    ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
}
