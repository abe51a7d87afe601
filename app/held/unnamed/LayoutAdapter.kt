/*
 * Reads and writes a page-info object's single layout field, delegating the value to ThemeAdapter
 * in both directions.
 */
package unnamed

public object LayoutAdapter : x9<PageFragment.PageInfo> {
  public val layoutKeys: List<String> = listOf("layout")

  override fun a(reader: hv8, customScalarAdapters: od4):
      PageFragment.PageInfo {
    var layout2: PageFragment.Layout2? = null
    // Any R1 result other than 0, the index of "layout", ends the loop, so an absent key leaves
    // layout null.
    while(true) {
      when (reader.R1(layoutKeys)) {
        0 -> layout2= z9.b(z9.c(ThemeAdapter, false)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return PageFragment.PageInfo(
      layout = layout2
    )
  }

  override fun b(writer: jw8, customScalarAdapters: od4, value: PageFragment.PageInfo) {
    writer.C0("layout")
    z9.b(z9.c(ThemeAdapter, false)).b(writer, customScalarAdapters, value.layout)
  }
}
