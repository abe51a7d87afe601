/*
 * Converts GetMatchPageQuery.Standings to and from its stored form, giving all field reading and
 * writing to UsageReportCodec: a rewinds, reads and wraps the value, and b writes
 * matchPageStandingsFragment.
 */
package unnamed

object RecordSerializer4 : x9<GetMatchPageQuery.Standings> {
  override fun a(reader: hv8, customScalarAdapters: od4): GetMatchPageQuery.Standings {
    reader.rewind()
    val value = UsageReportCodec.read(reader, customScalarAdapters)
    return GetMatchPageQuery.Standings(value)
  }

  override fun b(writer: jw8, customScalarAdapters: od4, value: GetMatchPageQuery.Standings) {
    val fragments = UsageReportCodec.fieldNames
    UsageReportCodec.write(writer, customScalarAdapters, value.matchPageStandingsFragment)
  }
}
