/*
 * Turns a GetMatchPage JSON response into GetMatchPageQuery.Data. The adapter first reads the
 * whole response into nested maps with readFields, then walks them with obj, objs, str, int and
 * num lookups. It builds the match, standings and lineups here and hands events, players, periods,
 * predictions and the partial match to MatchPageSerializer. Sections the page leaves unread are
 * set to null or empty lists. Writing throws, so the adapter works in one direction only.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * GetMatchPageQuery's response adapters: [ADAPTER] reads matchPage { match { ...partialMatchFragment events lineups stats
 * commentary } predictions disqusThreadId } into [GetMatchPageQuery.Data]. The standings are read too. What the page shows
 * nothing of yet (form, h2h, news, betting offers and widgets; in the lineups the injuries and suspensions) is not read.
 */
object MatchPageAdapters {
    @JvmField
    val ADAPTER: Adapter<GetMatchPageQuery.Data> = object : Adapter<GetMatchPageQuery.Data>, ResponseMapReader {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchPageQuery.Data {
            // A response without matchPage fails with IllegalStateException from error() rather
            // than yielding empty data.
            val page = readFields(reader, customScalarAdapters).obj("matchPage") ?: error("matchPage is missing")
            // Match, standings and summary standings are built only when their objects are
            // present. h2h, news and both betting sections are always null, and pageInfo always
            // carries a freshly built CommercialFragment.
            return GetMatchPageQuery.Data(
                GetMatchPageQuery.MatchPage(
                    match = page.obj("match")?.let { match(it) },
                    standings = page.obj("standings")?.let { GetMatchPageQuery.Standings(standings(it)) },
                    summaryStandings = page.obj("summaryStandings")?.let { GetMatchPageQuery.SummaryStandings(standings(it)) },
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

        // Serialising throws UnsupportedOperationException, so nothing may ask this adapter to
        // write data back to JSON.
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchPageQuery.Data) =
            throw UnsupportedOperationException("GetMatchPage data is only read")

        // Every event, here and in commentary and lineups, keeps its __typename beside the union
        // that MatchPageSerializer.event parses. Lineups are optional, but once present they
        // require confirmed, teamA and teamB and throw if any is absent. Form is never read.
        private fun match(m: Map<String, Any?>) = GetMatchPageQuery.Match(
            events = m.objs("events").map { GetMatchPageQuery.Event(it.str("__typename"), MatchPageSerializer.event(it)) },
            lineups = m.obj("lineups")?.let { l ->
                GetMatchPageQuery.Lineups(
                    confirmed = l["confirmed"] as Boolean? ?: error("confirmed is missing"),
                    teamA = GetMatchPageQuery.TeamA(lineup(l.obj("teamA") ?: error("teamA is missing"))),
                    teamB = GetMatchPageQuery.TeamB(lineup(l.obj("teamB") ?: error("teamB is missing"))),
                )
            },
            form = null,
            stats = m.obj("stats")?.let { s ->
                fun rows(name: String) = s.objs(name).map { Triple(MatchType.safeValueOf(it.str("type")), it.num("teamA"), it.num("teamB")) }
                // Each of the six groups maps its entries through rows: the type goes through
                // MatchType.safeValueOf, and teamA and teamB must be numbers. For example, an
                // entry with teamA 3 and teamB 1 becomes (type, 3.0, 1.0).
                GetMatchPageQuery.Stats(
                    summary = rows("summary").map { (type, a, b) -> GetMatchPageQuery.Summary(type, a, b) },
                    attacking = rows("attacking").map { (type, a, b) -> GetMatchPageQuery.Attacking(type, a, b) },
                    passing = rows("passing").map { (type, a, b) -> GetMatchPageQuery.Passing(type, a, b) },
                    duels = rows("duels").map { (type, a, b) -> GetMatchPageQuery.Duel(type, a, b) },
                    defence = rows("defence").map { (type, a, b) -> GetMatchPageQuery.Defence(type, a, b) },
                    discipline = rows("discipline").map { (type, a, b) -> GetMatchPageQuery.Discipline(type, a, b) },
                )
            },
            commentary = m.objs("commentary").map { c ->
                GetMatchPageQuery.Commentary(
                    event = c.obj("event")?.let { GetMatchPageQuery.Event1(it.str("__typename"), MatchPageSerializer.event(it)) },
                    period = c.obj("period")?.let { GetMatchPageQuery.Period(MatchPageSerializer.period(it)) },
                    text = c["text"] as String?,
                )
            },
            partialMatchFragment = MatchPageSerializer.partialMatch(m),
        )

        /** matchPageStandingsFragment: the table with its rankingFragment. */
        private fun standings(st: Map<String, Any?>): MatchPageStandingsFragment {
            // A standings object without a table throws. Within the table, an absent live reads as
            // false, and lastUpdatedAt passes through untyped.
            val table = st.obj("table") ?: error("table is missing")
            // Markers keep the served count, but each one is built from a new MarkerFragment, so
            // no marker field is read.
            return MatchPageStandingsFragment(
                table = MatchPageStandingsFragment.Table(
                    lastUpdatedAt = table["lastUpdatedAt"],
                    live = table["live"] as Boolean? ?: false,
                    rankingFragment = table.rankingFragment(),
                ),
                markers = st.objs("markers").map { MatchPageStandingsFragment.Marker(MarkerFragment()) },
            )
        }

        /** matchTeamLineupFragment on MatchTeamLineup: one team's players, substitutes and manager. */
        private fun lineup(t: Map<String, Any?>) = MatchTeamLineupFragment(
            formation = t["formation"] as String?,
            kit = t.obj("kit")?.let { MatchTeamLineupFragment.Kit(it.str("colorMain")) },
            lineup = t.objs("lineup").map { p ->
                MatchTeamLineupFragment.Lineup(
                    pitchPosition = p.obj("pitchPosition")?.let { MatchTeamLineupFragment.PitchPosition(it.int("x") ?: 0, it.int("y") ?: 0) },
                    person = MatchTeamLineupFragment.Person(MatchPageSerializer.player(p.obj("person") ?: error("person is missing"))),
                    shirtNumber = p.int("shirtNumber"),
                    score = (p["score"] as Number?)?.toDouble(),
                    events = p.objs("events").map { MatchTeamLineupFragment.Event(it.str("__typename"), MatchPageSerializer.event(it)) },
                )
            },
            substitutes = t.objs("substitutes").map { p ->
                MatchTeamLineupFragment.Substitute(
                    person = p.obj("person")?.let { MatchTeamLineupFragment.Person1(MatchPageSerializer.player(it)) },
                    shirtNumber = p.int("shirtNumber"),
                    score = (p["score"] as Number?)?.toDouble(),
                    events = p.objs("events").map { MatchTeamLineupFragment.Event1(it.str("__typename"), MatchPageSerializer.event(it)) },
                )
            },
            manager = t.obj("manager")?.let { MatchTeamLineupFragment.Manager(it.str("id"), it["name"] as String?, MatchTeamLineupFragment.Image(it.obj("image")?.str("url").orEmpty())) },
            injuries = emptyList(),
            suspensions = emptyList(),
        )

        // Any JSON number is widened to Double, so an integer 2 reads as 2.0. A missing or null
        // field throws with its name, for example "teamA is missing".
        private fun Map<String, Any?>.num(name: String) = (this[name] as Number?)?.toDouble() ?: error("$name is missing")
    }
}
