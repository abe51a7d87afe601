/*
 * Converts prev/next navigation data, delegating each nullable item to NextAdapter or PrevAdapter.
 */
package unnamed

public object PrevNextAdapter : x9<PrevNextFragment.PrevNextData> {
  public val adapterKeys: List<String> = listOf("next", "prev")

  override fun a(reader: hv8, customScalarAdapters: od4):
      PrevNextFragment.PrevNextData {
   var next: PrevNextFragment.NextItem? = null
   var prev: PrevNextFragment.PrevItem? = null
  

    while(true) {
      // R1 results 0 and 1 follow the order of adapterKeys, next then prev; any other result stops
      // reading and leaves unseen fields null.
      when (reader.R1(adapterKeys)) {
        0 -> next = z9.b(z9.c(NextAdapter, true)).a(reader, customScalarAdapters)
        1 -> prev = z9.b(z9.c(PrevAdapter, true)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return PrevNextFragment.PrevNextData(
      next = next,
      prev = prev
    )
  }

  /**
   * Output order is next then prev, matching adapterKeys, and both values are passed on even when
   * null.
   */
  override fun b(writer: jw8, customScalarAdapters: od4, value: PrevNextFragment.PrevNextData) {
    writer.C0("next")
    z9.b(z9.c(NextAdapter, true)).b(writer, customScalarAdapters, value.next)
    writer.C0("prev")
    z9.b(z9.c(PrevAdapter, true)).b(writer, customScalarAdapters, value.prev)
  }
}
