/*
 * Converts a match page between JSON and a MatchPage, with a matching adapter for each of its ten
 * fields. deserialize asks the reader which entry of keys the next name matches. It runs that
 * field's adapter and keeps the result in a local variable, then builds the MatchPage once no
 * listed name follows. serialize walks the same ten fields in the same order with the same
 * adapters. Because keys is shared, its positions, the branch numbers in deserialize and the write
 * sequence in serialize must all be changed together.
 */
package unnamed

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter

object MatchDataSerializer2 : Adapter {
    /**
     * The order here must match the index branches in deserialize; moving a name changes which
     * adapter parses it.
     */
    @JvmField
    val keys = listOf("match", "standings", "summaryStandings", "h2h", "news", "predictions", "disqusThreadId", "bettingOffersDetails", "bettingFixtureWidgetsList", "pageInfo")

    /**
     * Fields are kept in locals rather than read in a fixed sequence, so the JSON may list them in
     * any order; if a name repeats, the later value overwrites the earlier one.
     */
    override fun deserialize(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchPage {
        // Every local starts as null, so a field whose name never comes up reaches the MatchPage
        // constructor as null.
        var match: Match? = null
        var standings: Standings? = null
        var summaryStandings: SummaryStandings? = null
        var h2h: H2h? = null
        var news: News? = null
        var predictions: List<Prediction?>? = null
        var disqusThreadId: String? = null
        var bettingOffersDetails: BettingOffersDetails? = null
        var bettingFixtureWidgetsList: List<BettingFixtureWidget?>? = null
        var pageInfo: PageInfo? = null
        // Loops until selectName gives an index outside 0..9, which returns the page at once; any
        // later names are not read.
        while (true) {
            // The returned number is a position in keys: for example, "h2h" sits at position 3, so
            // it lands in branch 3 and is parsed by StatsResponseSerializer.
            when (reader.selectName(keys)) {
                0 -> match = ResponseAdapters.bindingOf(ResponseAdapters.nullableOf(MatchDetailSerializer, true)).deserialize(reader, customScalarAdapters)
                1 -> standings = ResponseAdapters.bindingOf(ResponseAdapters.nullableOf(StandingsSerializer, true)).deserialize(reader, customScalarAdapters)
                2 -> summaryStandings = ResponseAdapters.bindingOf(ResponseAdapters.nullableOf(CountedSerializer, true)).deserialize(reader, customScalarAdapters)
                // h2h and news pass false as the second argument to nullableOf, where the fields
                // before them pass true.
                3 -> h2h = ResponseAdapters.bindingOf(ResponseAdapters.nullableOf(StatsResponseSerializer, false)).deserialize(reader, customScalarAdapters)
                4 -> news = ResponseAdapters.bindingOf(ResponseAdapters.nullableOf(CardsAdapter2, false)).deserialize(reader, customScalarAdapters)
                // predictions uses optionalOf without bindingOf, unlike the fields around it.
                5 -> predictions = ResponseAdapters.optionalOf(ResponseAdapters.nullableOf(WrapperSerializer4, true)).deserialize(reader, customScalarAdapters)
                // disqusThreadId is the only field read with stringBinding directly rather than a
                // composed adapter.
                6 -> disqusThreadId = ResponseAdapters.stringBinding.deserialize(reader, customScalarAdapters)
                7 -> bettingOffersDetails = ResponseAdapters.bindingOf(ResponseAdapters.nullableOf(PayloadSerializer, true)).deserialize(reader, customScalarAdapters)
                // This is the only field whose adapter nests optionalOf inside bindingOf, which
                // matches its list of nullable widget entries.
                8 -> bettingFixtureWidgetsList = ResponseAdapters.bindingOf(ResponseAdapters.optionalOf(ResponseAdapters.nullableOf(TeamSummaryAdapter, false))).deserialize(reader, customScalarAdapters)
                // pageInfo is read with nullableOf alone, with no bindingOf wrapper.
                9 -> pageInfo = ResponseAdapters.nullableOf(TimelineSerializer, true).deserialize(reader, customScalarAdapters)
                else -> {
                    // predictions and pageInfo throw NullPointerException if they were never read
                    // or arrived null; the other fields may stay null.
                    return MatchPage(match, standings, summaryStandings, h2h, news, predictions!!, disqusThreadId, bettingOffersDetails, bettingFixtureWidgetsList, pageInfo!!)
                }
            }
        }
    }

    /**
     * Writes all ten names in the order of keys, each with the same adapter deserialize uses,
     * including fields whose values are null.
     */
    override fun serialize(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchPage) {
        // Writes happen in this fixed sequence no matter which fields hold values, so every key
        // appears once in the output.
        writer.writeString("match")
        ResponseAdapters.bindingOf(ResponseAdapters.nullableOf(MatchDetailSerializer, true)).serialize(writer, customScalarAdapters, value.match)
        writer.writeString("standings")
        ResponseAdapters.bindingOf(ResponseAdapters.nullableOf(StandingsSerializer, true)).serialize(writer, customScalarAdapters, value.standings)
        writer.writeString("summaryStandings")
        ResponseAdapters.bindingOf(ResponseAdapters.nullableOf(CountedSerializer, true)).serialize(writer, customScalarAdapters, value.summaryStandings)
        writer.writeString("h2h")
        ResponseAdapters.bindingOf(ResponseAdapters.nullableOf(StatsResponseSerializer, false)).serialize(writer, customScalarAdapters, value.h2h)
        writer.writeString("news")
        ResponseAdapters.bindingOf(ResponseAdapters.nullableOf(CardsAdapter2, false)).serialize(writer, customScalarAdapters, value.news)
        writer.writeString("predictions")
        // predictions uses optionalOf without bindingOf here too, so writing mirrors how
        // deserialize reads it.
        ResponseAdapters.optionalOf(ResponseAdapters.nullableOf(WrapperSerializer4, true)).serialize(writer, customScalarAdapters, value.predictions)
        writer.writeString("disqusThreadId")
        ResponseAdapters.stringBinding.serialize(writer, customScalarAdapters, value.disqusThreadId)
        writer.writeString("bettingOffersDetails")
        ResponseAdapters.bindingOf(ResponseAdapters.nullableOf(PayloadSerializer, true)).serialize(writer, customScalarAdapters, value.bettingOffersDetails)
        writer.writeString("bettingFixtureWidgetsList")
        ResponseAdapters.bindingOf(ResponseAdapters.optionalOf(ResponseAdapters.nullableOf(TeamSummaryAdapter, false))).serialize(writer, customScalarAdapters, value.bettingFixtureWidgetsList)
        writer.writeString("pageInfo")
        // pageInfo is written with nullableOf alone, the same bare adapter that branch 9 of
        // deserialize uses.
        ResponseAdapters.nullableOf(TimelineSerializer, true).serialize(writer, customScalarAdapters, value.pageInfo)
    }
}
