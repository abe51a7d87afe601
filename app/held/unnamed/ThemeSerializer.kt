/*
 * Apollo adapter that reads and writes the team page theme entirely through
 * PrimarySecondarySerializer, rewinding the reader first so the fragment parse starts at the
 * object's beginning.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
internal object ThemeSerializer: Adapter<GetTeamPageQuery.Theme> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamPageQuery.Theme {
    reader.rewind()
    val fragment = PrimarySecondarySerializer.fromJson(reader, customScalarAdapters)
    return GetTeamPageQuery.Theme(
      fragment = fragment
    )
  }

  override fun toJson(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value:
      GetTeamPageQuery.Theme) {
    PrimarySecondarySerializer.toJson(writer, customScalarAdapters, value.fragment)
  }
}
