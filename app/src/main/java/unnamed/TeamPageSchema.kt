package unnamed

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.MapJsonReader
import com.apollographql.apollo3.api.obj

/**
 * Response adapter of GetTeamPage: teamPage { team videosArchive matches summaryMatches } and
 * providerMappingPage into [GetTeamPageQuery.Data]. The tree's own adapter
 * (GetTeamPage_ProviderPagesSerializer) is nowhere; the parts nothing shows yet (news, latest videos,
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
                latestNews = null,
                videosArchive = page.obj("videosArchive")?.let { archive ->
                    GetTeamPageQuery.VideosArchive(GetTeamPageQuery.News(archive.obj("news")!!.objs("cards").map(::card)))
                },
                bigMatch = null, latestVideos = null, latestShoppingNews = null,
                total = null, home = null, away = null, summaryStandings = null,
                competition = null, matches = page.objs("matches").map { GetTeamPageQuery.Match(CompetitionPageSchema.match(it)) },
                summaryMatches = page.objs("summaryMatches").map { GetTeamPageQuery.SummaryMatch(CompetitionPageSchema.match(it)) },
                squad = null, topPlayers = null,
            ),
            GetTeamPageQuery.ProviderMappingPage(mappings),
        )

    /** A card of the videos archive's first page: its cardFragment (the feed's reader) with its own disqusThreadId and __typename. */
    private fun card(c: Map<String, Any?>) = GetTeamPageQuery.Card1(
        c.str("disqusThreadId"), c.str("__typename"),
        FeedResponseAdapters.cardFragmentAdapter.obj(buffered = true).fromJson(MapJsonReader(c), CustomScalarAdapters.Empty),
    )
}
