/*
 * Turns the competitionPage response, already parsed into nested maps, into
 * GetCompetitionPageQuery.Data. Each JSON object is read through small map helpers. Nested
 * fragments that have their own Apollo adapters (the total standings, the player stats rows and
 * the cards) are replayed through MapJsonReader. Teams, scores and statuses go through
 * MatchPageSerializer. The result pairs the page with the provider mappings passed in by the
 * caller.
 */
package unnamed

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.MapJsonReader
import com.apollographql.apollo3.api.obj

/**
 * Response adapter of GetCompetitionPage: competitionPage { competition total latestNews latestVideos
 * summaryMatches teamsStats playersStats teams topPlayers } and providerMappingPage into [GetCompetitionPageQuery.Data];
 * the total standings by TeamStatsAdapter2, the player stats rows by StatsRowAdapter. The app's own page
 * adapter (CompetitionPageAdapters) is nowhere; the parts nothing shows yet (home, away and summary standings,
 * predictions, game sets, theme) are not read.
 */
object CompetitionPageSchema : PageSchema<GetCompetitionPageQuery.Data>("competitionPage") {
    /**
     * Fields that are not read are fixed: pageInfo carries null, home, away and summaryStandings
     * are null, and predictions and game sets are empty. A competition without its image throws
     * NullPointerException from the !! check, as does any stats or top-player entry that lacks its
     * team, player or value.
     */
    override fun data(page: Map<String, Any?>, mappings: MappingFragment) =
        GetCompetitionPageQuery.Data(
            GetCompetitionPageQuery.CompetitionPage(
                competition = page.obj("competition")?.let {
                    // The argument order is id, image, name, area. The area is null when the
                    // object has none.
                    GetCompetitionPageQuery.Competition(
                        it.str("id"),
                        GetCompetitionPageQuery.Image(it.obj("image")!!.str("url")),
                        it.str("name"),
                        it.obj("area")?.let { area -> GetCompetitionPageQuery.Area(area.str("id")) },
                    )
                },
                pageInfo = GetCompetitionPageQuery.PageInfo(null),
                total = page.obj("total")?.let { TeamStatsAdapter2.obj(buffered = true).fromJson(MapJsonReader(it), CustomScalarAdapters.Empty) },
                home = null, away = null, summaryStandings = null,
                latestNews = page.obj("latestNews")?.let { news -> GetCompetitionPageQuery.LatestNews(news.objs("cards").map { card(it, GetCompetitionPageQuery::Card) }) },
                latestVideos = page.obj("latestVideos")?.let { videos ->
                    GetCompetitionPageQuery.LatestVideos(videos.objs("cards").map { card(it, GetCompetitionPageQuery::Card1) })
                },
                fixturesPredictions = emptyList(), gamesets = emptyList(),
                summaryMatches = page.objs("summaryMatches").map { GetCompetitionPageQuery.SummaryMatch(match(it)) },
                teamsStats = page.obj("teamsStats")?.let { s ->
                    fun group(name: String) = s.objs(name).map {
                        // Every group yields the same TeamsStatsGroupFragment, and the constructor
                        // reference only chooses the generated wrapper. For example, two goals
                        // entries become two Goal objects.
                        TeamsStatsGroupFragment(TeamsStatsGroupFragment.Team(MatchPageSerializer.team(it.obj("team")!!)), it.int("value")!!)
                    }
                    // There are four groups, in the order goals, goals conceded, yellow cards, red
                    // cards, matching the TeamsStats constructor.
                    GetCompetitionPageQuery.TeamsStats(
                        group("goals").map(GetCompetitionPageQuery::Goal), group("goalsConceded").map(GetCompetitionPageQuery::GoalsConceded),
                        group("yellowCards").map(GetCompetitionPageQuery::YellowCard), group("redCards").map(GetCompetitionPageQuery::RedCard),
                    )
                },
                playersStats = page.obj("playersStats")?.let { s ->
                    fun group(name: String) = s.objs(name).map { StatsRowAdapter.obj(buffered = true).fromJson(MapJsonReader(it), CustomScalarAdapters.Empty) }
                    // Each player row is parsed by StatsRowAdapter with buffered set, so its
                    // fields may arrive in any order. The four groups are wrapped in the same
                    // order the PlayersStats constructor takes them.
                    GetCompetitionPageQuery.PlayersStats(
                        group("goals").map(GetCompetitionPageQuery::Goal1), group("assists").map(GetCompetitionPageQuery::Assist),
                        group("yellowCards").map(GetCompetitionPageQuery::YellowCard1), group("redCards").map(GetCompetitionPageQuery::RedCard1),
                    )
                },
                teams = page.objs("teams").map { GetCompetitionPageQuery.Team(MatchPageSerializer.team(it)) },
                topPlayers = page.obj("topPlayers")?.let { t ->
                    fun group(name: String) = t.objs(name).map {
                        // The player object must exist; when it is missing, the !! throws before
                        // any row is built.
                        val player = it.obj("player")!!
                        // A missing value also throws here, and the player's name and id are read
                        // as strings.
                        CompetitionPlayersRatingGroupFragment(CompetitionPlayersRatingGroupFragment.Player(player.str("name"), player.str("id")), it.int("value")!!)
                    }
                    // There are nine groups, each read from its own key in topPlayers and wrapped
                    // in its own generated type in constructor order.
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

    /** A card (news or videos, also the team page's): its cardFragment (the feed's reader) with its own disqusThreadId and __typename. */
    fun <T> card(c: Map<String, Any?>, make: (String, String, CardFragment) -> T) = make(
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
