/*
 * Reads and writes a Layout2 that holds a single nullable theme field, and delegates the theme
 * value to TeamStatsAdapter.
 */
package unnamed

import kotlin.collections.List
import com.apollographql.apollo3.api.Adapter

public object ThemeAdapter : Adapter<Layout2> {
  val THEME_FIELD_NAMES: List<String> = listOf("theme")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Layout2 {
    var theme: Theme? = null
    while (true) {
      // The loop stops at the first field that is not theme, and theme stays null if that field
      // never appears.
      when (reader.selectName(THEME_FIELD_NAMES)) {
        0 -> theme = ScalarAdapters.bindingOf(ScalarAdapters.nullableOf(TeamStatsAdapter, true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Layout2(
      theme = theme
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Layout2) {
    writer.name("theme")
    ScalarAdapters.bindingOf(ScalarAdapters.nullableOf(TeamStatsAdapter, true)).toJson(writer, customScalarAdapters, value.theme)
  }
}
