package unnamed

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.MapJsonReader
import com.apollographql.apollo3.api.obj

/**
 * Response adapter of GetCompetitionPage: competitionPage { competition total summaryStandings latestNews latestVideos
 * summaryMatches teamsStats playersStats teams topPlayers } and providerMappingPage into [GetCompetitionPageQuery.Data].
 * The tree's own adapters (CompetitionPageAdapters) are nowhere; the parts nothing shows yet (home and away standings,
 * predictions, game sets, theme) are not read.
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
                total = page.obj("total")?.let { GetCompetitionPageQuery.Total(standings(it)) },
                home = null, away = null,
                summaryStandings = page.obj("summaryStandings")?.let { GetCompetitionPageQuery.SummaryStandings(standings(it)) },
                latestNews = page.obj("latestNews")?.let { news -> GetCompetitionPageQuery.LatestNews(news.objs("cards").map { card(it, GetCompetitionPageQuery::Card) }) },
                latestVideos = page.obj("latestVideos")?.let { videos ->
                    GetCompetitionPageQuery.LatestVideos(videos.objs("cards").map { card(it, GetCompetitionPageQuery::Card1) })
                },
                fixturesPredictions = emptyList(), gamesets = emptyList(),
                summaryMatches = page.objs("summaryMatches").map { GetCompetitionPageQuery.SummaryMatch(match(it)) },
                teamsStats = page.obj("teamsStats")?.let { s ->
                    fun group(name: String) = s.objs(name).map {
                        TeamsStatsGroupFragment(TeamsStatsGroupFragment.Team(MatchPageSerializer.team(it.obj("team")!!)), it.int("value")!!)
                    }
                    GetCompetitionPageQuery.TeamsStats(
                        group("goals").map(GetCompetitionPageQuery::Goal), group("goalsConceded").map(GetCompetitionPageQuery::GoalsConceded),
                        group("yellowCards").map(GetCompetitionPageQuery::YellowCard), group("redCards").map(GetCompetitionPageQuery::RedCard),
                    )
                },
                playersStats = page.obj("playersStats")?.let { s ->
                    fun group(name: String) = s.objs(name).map {
                        val player = it.obj("player")!!
                        PlayerStatsGroupFragment(
                            PlayerStatsGroupFragment.Team(MatchPageSerializer.team(it.obj("team")!!)),
                            PlayerStatsGroupFragment.Player(
                                SportsDataPlayerFragment(player.str("id"), player.str("name"), SportsDataPlayerFragment.Image(player.obj("image")?.str("url").orEmpty())),
                            ),
                            it.int("value")!!,
                        )
                    }
                    GetCompetitionPageQuery.PlayersStats(
                        group("goals").map(GetCompetitionPageQuery::Goal1), group("assists").map(GetCompetitionPageQuery::Assist),
                        group("yellowCards").map(GetCompetitionPageQuery::YellowCard1), group("redCards").map(GetCompetitionPageQuery::RedCard1),
                    )
                },
                teams = page.objs("teams").map { GetCompetitionPageQuery.Team(MatchPageSerializer.team(it)) },
                topPlayers = page.obj("topPlayers")?.let { t ->
                    fun group(name: String) = t.objs(name).map {
                        val player = it.obj("player")!!
                        CompetitionPlayersRatingGroupFragment(CompetitionPlayersRatingGroupFragment.Player(player.str("name"), player.str("id")), it.int("value")!!)
                    }
                    GetCompetitionPageQuery.TopPlayers(
                        group("assists").map(GetCompetitionPageQuery::Assist1), group("foulsCommitted").map(GetCompetitionPageQuery::FoulsCommitted),
                        group("foulsWon").map(GetCompetitionPageQuery::FoulsWon), group("goals").map(GetCompetitionPageQuery::Goal2),
                        group("offsides").map(GetCompetitionPageQuery::Offside), group("redCards").map(GetCompetitionPageQuery::RedCard2),
                        group("shotsOnTarget").map(GetCompetitionPageQuery::ShotsOnTarget), group("tackles").map(GetCompetitionPageQuery::Tackle),
                        group("yellowCards").map(GetCompetitionPageQuery::YellowCard2),
                    )
                },
            ),
            GetCompetitionPageQuery.ProviderMappingPage(mappings),
        )

    /** A card (news or videos): its cardFragment (the feed's reader) with its own disqusThreadId and __typename. */
    private fun <T> card(c: Map<String, Any?>, make: (String, String, CardFragment) -> T) = make(
        c.str("disqusThreadId"), c.str("__typename"),
        FeedResponseAdapters.cardFragmentAdapter.obj(buffered = true).fromJson(MapJsonReader(c), CustomScalarAdapters.Empty),
    )

    /**
     * competitionPageStandingsFragment: each table with its rankingFragment (a row's position, team, games, goal
     * difference and points; its markers as the member-less MarkerFragment; its form's matches not read).
     */
    private fun standings(st: Map<String, Any?>) = CompetitionPageStandingsFragment(
        tables = st.objs("tables").map { table ->
            CompetitionPageStandingsFragment.Table(
                lastUpdatedAt = table["lastUpdatedAt"],
                live = table["live"] as Boolean? ?: false,
                rankingFragment = RankingFragment(
                    name = table["name"] as String?,
                    rankings = table.objs("rankings").map { r ->
                        RankingFragment.Ranking(
                            r.int("position")!!, RankingFragment.Team(MatchPageSerializer.team(r.obj("team")!!)), r.int("played")!!,
                            r.int("win")!!, r.int("draw")!!, r.int("lose")!!, r.int("goalsDifference")!!, r.int("points")!!,
                            r["markers"]?.let { r.objs("markers").map { RankingFragment.Marker(MarkerFragment()) } }, emptyList(),
                        )
                    },
                ),
            )
        },
        markers = st.objs("markers").map { CompetitionPageStandingsFragment.Marker(MarkerFragment()) },
    )

    /** matchFragment on MatchRow (also the team page's matches). */
    fun match(m: Map<String, Any?>) = MatchFragment(
        id = m.str("id"),
        teamA = m.obj("teamA")?.let { MatchFragment.TeamA(MatchPageSerializer.team(it)) },
        teamB = m.obj("teamB")?.let { MatchFragment.TeamB(MatchPageSerializer.team(it)) },
        totalScore = m.obj("totalScore")?.let { MatchFragment.TotalScore(MatchPageSerializer.score(it)) },
    )
}
