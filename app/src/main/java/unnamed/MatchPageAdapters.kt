package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * GetMatchPageQuery's response adapters: [ADAPTER] reads matchPage { match { ...partialMatchFragment stats }
 * predictions disqusThreadId } into [GetMatchPageQuery.Data]. What the page shows nothing of yet (events, lineups,
 * form, commentary, standings, h2h, news, betting offers and widgets) is not read.
 */
object MatchPageAdapters {
    @JvmField
    val ADAPTER: Adapter<GetMatchPageQuery.Data> = object : Adapter<GetMatchPageQuery.Data>, ResponseMapReader {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchPageQuery.Data {
            val page = readFields(reader, customScalarAdapters).obj("matchPage") ?: error("matchPage is missing")
            return GetMatchPageQuery.Data(
                GetMatchPageQuery.MatchPage(
                    match = page.obj("match")?.let { match(it) },
                    standings = null,
                    summaryStandings = null,
                    h2h = null,
                    news = null,
                    predictions = page.objs("predictions").map { GetMatchPageQuery.Prediction(MatchPageSerializer.prediction(it)) },
                    disqusThreadId = page["disqusThreadId"] as String?,
                    bettingOffersDetails = null,
                    bettingFixtureWidgetsList = null,
                    pageInfo = GetMatchPageQuery.PageInfo(CommercialFragment()),
                )
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchPageQuery.Data) =
            throw UnsupportedOperationException("GetMatchPage data is only read")

        private fun match(m: Map<String, Any?>) = GetMatchPageQuery.Match(
            events = emptyList(),
            lineups = null,
            form = null,
            stats = m.obj("stats")?.let { s ->
                fun rows(name: String) = s.objs(name).map { Triple(MatchType.safeValueOf(it.str("type")), it.num("teamA"), it.num("teamB")) }
                GetMatchPageQuery.Stats(
                    summary = rows("summary").map { (type, a, b) -> GetMatchPageQuery.Summary(type, a, b) },
                    attacking = rows("attacking").map { (type, a, b) -> GetMatchPageQuery.Attacking(type, a, b) },
                    passing = rows("passing").map { (type, a, b) -> GetMatchPageQuery.Passing(type, a, b) },
                    duels = rows("duels").map { (type, a, b) -> GetMatchPageQuery.Duel(type, a, b) },
                    defence = rows("defence").map { (type, a, b) -> GetMatchPageQuery.Defence(type, a, b) },
                    discipline = rows("discipline").map { (type, a, b) -> GetMatchPageQuery.Discipline(type, a, b) },
                )
            },
            commentary = emptyList(),
            partialMatchFragment = MatchPageSerializer.partialMatch(m),
        )

        private fun Map<String, Any?>.num(name: String) = (this[name] as Number?)?.toDouble() ?: error("$name is missing")
    }
}
