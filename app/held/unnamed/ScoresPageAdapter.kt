/*
 * Converts a LiveScoresPage between JSON and its object form. read loops on selectName against
 * FIELD_NAMES, handing each matched key by its index to the nested adapter for that field, and
 * leaves the loop on any other result; write emits the three fields in the same order.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object ScoresPageAdapter : Adapter<GetMatchListQuery.LiveScoresPage> {
  val FIELD_NAMES = listOf(
  "liveScores",
  "bettingOffersDetails",
  "pageInfo"
  )
  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
  GetMatchListQuery.LiveScoresPage {
    var liveScores: List<GetMatchListQuery.LiveScore?>? = null
    var bettingOffersDetails: GetMatchListQuery.BettingOffersDetails? = null
    var pageInfo: GetMatchListQuery.PageInfo? = null
    while (true) {
      // Branch numbers are positions in FIELD_NAMES, so reordering that list changes which adapter
      // reads which field.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> liveScores =
        ScalarAdapters.optionalOf(ScalarAdapters.nullableOf(CompetitionMatchesAdapter.INSTANCE,
        false)).read(reader, customScalarAdapters)
        1 -> bettingOffersDetails =
        ScalarAdapters.bindingOf(ScalarAdapters.nullableOf(PayloadSerializer2.Instance,
        true)).read(reader, customScalarAdapters)
        2 -> pageInfo =
        ScalarAdapters.nullableOf(ResultSerializer4.instance, true).read(reader, customScalarAdapters)
        else -> break
      }
    }
    // Throws a NullPointerException if liveScores or pageInfo never appeared; bettingOffersDetails
    // may stay null.
    return GetMatchListQuery.LiveScoresPage(
    liveScores = liveScores!!,
    bettingOffersDetails = bettingOffersDetails,
    pageInfo = pageInfo!!
    )
  }

  override fun write(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters,
      value: GetMatchListQuery.LiveScoresPage) {
    writer.writeName("liveScores")
    ScalarAdapters.optionalOf(ScalarAdapters.nullableOf(CompetitionMatchesAdapter.INSTANCE,
        false)).write(writer, customScalarAdapters, value.liveScores)
    writer.writeName("bettingOffersDetails")
    ScalarAdapters.bindingOf(ScalarAdapters.nullableOf(PayloadSerializer2.Instance,
        true)).write(writer, customScalarAdapters, value.bettingOffersDetails)
    writer.writeName("pageInfo")
    ScalarAdapters.nullableOf(ResultSerializer4.instance,
        true).write(writer, customScalarAdapters, value.pageInfo)
  }
}
