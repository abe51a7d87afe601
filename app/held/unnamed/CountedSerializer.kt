/*
 * Adapter that converts GetMatchPageQuery.SummaryStandings to and from JSON by handing its single
 * fragment field to UsageReportCodec in both directions.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object CountedSerializer : Adapter<GetMatchPageQuery.SummaryStandings> {

    override fun toJson(
        writer: JsonStreamWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMatchPageQuery.SummaryStandings,
    ) {
        with(UsageReportCodec) {
            write(writer, customScalarAdapters, value.matchPageStandingsFragment)
        }
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetMatchPageQuery.SummaryStandings {
        // Rewinds so UsageReportCodec reads the current object from its start and builds the whole
        // fragment from the same fields.
        reader.rewind()
        val summaryStandingsFragment = UsageReportCodec.read(reader, customScalarAdapters)

        return GetMatchPageQuery.SummaryStandings(
            matchPageStandingsFragment = summaryStandingsFragment,
        )
    }
}
