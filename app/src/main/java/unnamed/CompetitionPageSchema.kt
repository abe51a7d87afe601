package unnamed

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.MapJsonReader
import com.apollographql.apollo3.api.obj

/**
 * Response adapter of GetCompetitionPage: competitionPage { competition latestNews summaryMatches teams } and
 * providerMappingPage into [GetCompetitionPageQuery.Data]. The tree's own adapters
 * (CompetitionPageAdapters) are nowhere; the parts nothing shows yet (standings, videos,
 * predictions, game sets, stats, top players, theme) are not read.
 */
object CompetitionPageSchema : PageSchema<GetCompetitionPageQuery.Data>("competitionPage") {
    override fun data(page: Map<String, Any?>, mappings: MappingFragment) =
        GetCompetitionPageQuery.Data(
            GetCompetitionPageQuery.CompetitionPage(
                competition = page.obj("competition")?.let {
                    GetCompetitionPageQuery.Competition(
                        it.str("id"),
                        GetCompetitionPageQuery.Image(it.obj("image")!!.str("url")),
                        it.str("name"),
                        it.obj("area")?.let { area -> GetCompetitionPageQuery.Area(area.str("id")) },
                    )
                },
                pageInfo = GetCompetitionPageQuery.PageInfo(null),
                total = null, home = null, away = null, summaryStandings = null,
                latestNews = page.obj("latestNews")?.let { news -> GetCompetitionPageQuery.LatestNews(news.objs("cards").map(::card)) },
                latestVideos = null,
                fixturesPredictions = emptyList(), gamesets = emptyList(),
                summaryMatches = page.objs("summaryMatches").map { GetCompetitionPageQuery.SummaryMatch(match(it)) },
                teamsStats = null, playersStats = null, teams = page.objs("teams").map { GetCompetitionPageQuery.Team(MatchPageSerializer.team(it)) },
                topPlayers = null,
            ),
            GetCompetitionPageQuery.ProviderMappingPage(mappings),
        )

    /** A card: its cardFragment (the feed's reader) with its own disqusThreadId and __typename. */
    private fun card(c: Map<String, Any?>) = GetCompetitionPageQuery.Card(
        c.str("disqusThreadId"), c.str("__typename"),
        FeedResponseAdapters.cardFragmentAdapter.obj(buffered = true).fromJson(MapJsonReader(c), CustomScalarAdapters.Empty),
    )

    /** matchFragment on MatchRow (also the team page's matches). */
    fun match(m: Map<String, Any?>) = MatchFragment(
        id = m.str("id"),
        status = MatchPageSerializer.status(m.str("status")),
        teamA = m.obj("teamA")?.let { MatchFragment.TeamA(MatchPageSerializer.team(it)) },
        teamB = m.obj("teamB")?.let { MatchFragment.TeamB(MatchPageSerializer.team(it)) },
        totalScore = m.obj("totalScore")?.let { MatchFragment.TotalScore(MatchPageSerializer.score(it)) },
    )
}
