package unnamed

/**
 * Response adapter of GetTeamPage: teamPage { team latestNews videosArchive total matches summaryMatches } and
 * providerMappingPage into [GetTeamPageQuery.Data]. The tree's own adapter
 * (GetTeamPage_ProviderPagesSerializer) is nowhere; the parts nothing shows yet (latest videos, shopping news,
 * big match, home, away and summary standings, competition, squad, top players, theme) are not read.
 */
object TeamPageSchema : PageSchema<GetTeamPageQuery.Data>("teamPage") {
    override fun data(page: Map<String, Any?>, mappings: MappingFragment) =
        GetTeamPageQuery.Data(
            GetTeamPageQuery.TeamPage(
                team = page.obj("team")?.let {
                    GetTeamPageQuery.Team(it.str("id"), GetTeamPageQuery.Image(it.obj("image")!!.str("url")), it["name"] as String?)
                },
                pageInfo = GetTeamPageQuery.PageInfo(null),
                latestNews = page.obj("latestNews")?.let { news -> GetTeamPageQuery.LatestNews(news.objs("cards").map { CompetitionPageSchema.card(it, GetTeamPageQuery::Card) }) },
                videosArchive = page.obj("videosArchive")?.let { archive ->
                    GetTeamPageQuery.VideosArchive(GetTeamPageQuery.News(archive.obj("news")!!.objs("cards").map { CompetitionPageSchema.card(it, GetTeamPageQuery::Card1) }))
                },
                bigMatch = null, latestVideos = null, latestShoppingNews = null,
                total = page["total"]?.let { page.objs("total").map { GetTeamPageQuery.Total(standings(it)) } },
                home = null, away = null, summaryStandings = null,
                competition = null, matches = page.objs("matches").map { GetTeamPageQuery.Match(CompetitionPageSchema.match(it)) },
                summaryMatches = page.objs("summaryMatches").map { GetTeamPageQuery.SummaryMatch(CompetitionPageSchema.match(it)) },
                squad = null, topPlayers = null,
            ),
            GetTeamPageQuery.ProviderMappingPage(mappings),
        )

    /** teamPageStandingsFragment: the competition, its table (rankingFragment, as the competition page reads it) and markers. */
    private fun standings(s: Map<String, Any?>): TeamStandingsData {
        val competition = s.obj("competition")!!
        val table = s.obj("table")!!
        return TeamPageStandingsFragment(
            TeamPageStandingsFragment.Competition(
                SportsDataCompetitionFragment(
                    competition.str("id"), competition.str("name"),
                    competition.obj("area")?.let { SportsDataCompetitionFragment.Area(it.str("id")) },
                    SportsDataCompetitionFragment.LargeImage(competition.obj("largeImage")!!.str("url")),
                    SportsDataCompetitionFragment.MediumImage(competition.obj("mediumImage")!!.str("url")),
                ),
            ),
            TeamPageStandingsFragment.Table(table["lastUpdatedAt"] ?: "", table["live"] as Boolean? ?: false, table.rankingFragment()),
            s.objs("markers").map { TeamPageStandingsFragment.Marker(MarkerFragment()) },
        )
    }
}
