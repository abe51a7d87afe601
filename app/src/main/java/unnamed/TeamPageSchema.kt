package unnamed

/**
 * Response adapter of GetTeamPage: teamPage { team matches summaryMatches } and
 * providerMappingPage into [GetTeamPageQuery.Data]. The tree's own adapter
 * (GetTeamPage_ProviderPagesSerializer) is nowhere; the parts nothing shows yet (news, videos,
 * shopping news, big match, standings, competition, matches, squad, top players, theme) are not read.
 */
object TeamPageSchema : PageSchema<GetTeamPageQuery.Data>("teamPage") {
    override fun data(page: Map<String, Any?>, mappings: MappingFragment) =
        GetTeamPageQuery.Data(
            GetTeamPageQuery.TeamPage(
                team = page.obj("team")?.let {
                    GetTeamPageQuery.Team(it.str("id"), GetTeamPageQuery.Image(it.obj("image")!!.str("url")), it["name"] as String?)
                },
                pageInfo = GetTeamPageQuery.PageInfo(null),
                latestNews = null, videosArchive = null, bigMatch = null, latestVideos = null, latestShoppingNews = null,
                total = null, home = null, away = null, summaryStandings = null,
                competition = null, matches = page.objs("matches").map { GetTeamPageQuery.Match(CompetitionPageSchema.match(it)) },
                summaryMatches = page.objs("summaryMatches").map { GetTeamPageQuery.SummaryMatch(CompetitionPageSchema.match(it)) },
                squad = null, topPlayers = null,
            ),
            GetTeamPageQuery.ProviderMappingPage(mappings),
        )
}
