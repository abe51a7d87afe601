/*
 * Turns the already-parsed teamPage map and the provider mappings into GetTeamPageQuery.Data,
 * building each generated type by hand instead of through a generated adapter. data walks the page
 * section by section. Private helpers handle the big match, the squad, loan details and standings,
 * and CompetitionPageSchema supplies the shared card and match shapes. An optional section becomes
 * null when its object is absent, but a field read with !! must be served whenever its parent is,
 * or the read throws NullPointerException. The big match's image, its dark logo and each player's
 * stats are handed to their own Apollo adapters through the read extension.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.MapJsonReader
import com.apollographql.apollo3.api.obj

/**
 * Response adapter of GetTeamPage: teamPage { team latestNews videosArchive bigMatch latestVideos latestShoppingNews
 * total home away summaryStandings competition matches summaryMatches squad topPlayers } and providerMappingPage into
 * [GetTeamPageQuery.Data]; a squad player's stats, the big match's image and dark logo by their own readers. The app's own adapter
 * (GetTeamPage_ProviderPagesSerializer) is nowhere; the theme, which nothing reads, is not read.
 */
object TeamPageSchema : PageSchema<GetTeamPageQuery.Data>("teamPage") {
    /**
     * Each section is read on its own, so a missing section only nulls its own field. total, home
     * and away check the key first, so an absent key gives null rather than a list. pageInfo is
     * always built with null, and mappings are wrapped as they came.
     */
    override fun data(page: Map<String, Any?>, mappings: MappingFragment) =
        GetTeamPageQuery.Data(
            GetTeamPageQuery.TeamPage(
                team = page.obj("team")?.let {
                    // A served team must carry an image object, or !! throws. Its name is cast to
                    // String?, so a missing name stays null.
                    GetTeamPageQuery.Team(it.str("id"), GetTeamPageQuery.Image(it.obj("image")!!.str("url")), it["name"] as String?)
                },
                pageInfo = GetTeamPageQuery.PageInfo(null),
                latestNews = page.obj("latestNews")?.let { news -> GetTeamPageQuery.LatestNews(news.objs("cards").map { CompetitionPageSchema.card(it, GetTeamPageQuery::Card) }) },
                videosArchive = page.obj("videosArchive")?.let { archive ->
                    GetTeamPageQuery.VideosArchive(GetTeamPageQuery.News(archive.obj("news")!!.objs("cards").map { CompetitionPageSchema.card(it, GetTeamPageQuery::Card1) }))
                },
                bigMatch = page.obj("bigMatch")?.let { GetTeamPageQuery.BigMatch(bigMatch(it)) },
                latestVideos = page.obj("latestVideos")?.let { videos ->
                    GetTeamPageQuery.LatestVideos(videos.objs("cards").map { CompetitionPageSchema.card(it, GetTeamPageQuery::Card2) })
                },
                latestShoppingNews = page.obj("latestShoppingNews")?.let { news ->
                    GetTeamPageQuery.LatestShoppingNews(news.objs("cards").map { CompetitionPageSchema.card(it, GetTeamPageQuery::Card3) })
                },
                total = page["total"]?.let { page.objs("total").map { GetTeamPageQuery.Total(standings(it)) } },
                home = page["home"]?.let { page.objs("home").map { GetTeamPageQuery.Home(standings(it)) } },
                away = page["away"]?.let { page.objs("away").map { GetTeamPageQuery.Away(standings(it)) } },
                summaryStandings = page.obj("summaryStandings")?.let { GetTeamPageQuery.SummaryStandings(standings(it)) },
                competition = page.obj("competition")?.let { c ->
                    GetTeamPageQuery.Competition(
                        GetTeamPageQuery.Detail(c.obj("detail")!!.str("name")),
                        c.objs("teams").map { GetTeamPageQuery.Team1(MatchPageSerializer.team(it)) },
                    )
                },
                matches = page.objs("matches").map { GetTeamPageQuery.Match(CompetitionPageSchema.match(it)) },
                summaryMatches = page.objs("summaryMatches").map { GetTeamPageQuery.SummaryMatch(CompetitionPageSchema.match(it)) },
                squad = page.obj("squad")?.let { squad(it) },
                topPlayers = page.obj("topPlayers")?.let { t ->
                    fun group(name: String) = t.objs(name).map {
                        // The local group reads one named list under topPlayers. Every entry needs
                        // a player object and an integer value, or !! throws.
                        val player = it.obj("player")!!
                        TeamPlayersRatingGroupFragment(TeamPlayersRatingGroupFragment.Player(player.str("name"), player.str("id")), it.int("value")!!)
                    }
                    // These arguments are positional, so this alphabetical sequence of groups must
                    // keep matching TopPlayers' constructor parameters. Each group is mapped into
                    // its own wrapper type.
                    GetTeamPageQuery.TopPlayers(
                        group("assists").map(GetTeamPageQuery::Assist), group("foulsCommitted").map(GetTeamPageQuery::FoulsCommitted),
                        group("foulsWon").map(GetTeamPageQuery::FoulsWon), group("goals").map(GetTeamPageQuery::Goal),
                        group("offsides").map(GetTeamPageQuery::Offside), group("redCards").map(GetTeamPageQuery::RedCard),
                        group("shotsOnTarget").map(GetTeamPageQuery::ShotsOnTarget), group("tackles").map(GetTeamPageQuery::Tackle),
                        group("yellowCards").map(GetTeamPageQuery::YellowCard),
                    )
                },
            ),
            GetTeamPageQuery.ProviderMappingPage(mappings),
        )

    /** bigMatchFragment: its image, its match (matchFragment, the competition's id, the round's name) and sponsorship. */
    private fun bigMatch(b: Map<String, Any?>): BigMatchFragment {
        // The big match must carry a match object with competition and round objects; if any of
        // them is missing, the !! reads throw.
        val match = b.obj("match")!!
        // The image goes through UrlSerializer8's adapter. Sponsorship is optional. Its
        // textPosition is matched against the TextPosition names, so an unknown or missing value
        // gives null. The dark logo is read by UrlPayloadSerializer4, while the light one keeps
        // only its url.
        return BigMatchFragment(
            UrlSerializer8.read(b.obj("image")!!),
            BigMatchFragment.Match(
                BigMatchFragment.Competition(match.obj("competition")!!.str("id")),
                BigMatchFragment.Round(match.obj("round")!!.str("name")),
                CompetitionPageSchema.match(match),
            ),
            b.obj("sponsorship")?.let { s ->
                BigMatchFragment.Sponsorship(
                    s["sponsorText"] as String?,
                    TextPosition.entries.find { it.name == s["textPosition"] },
                    s.obj("logo")?.let { l -> BigMatchFragment.Logo(l.obj("dark")?.let { UrlPayloadSerializer4.read(it) }, l.obj("light")?.let { BigMatchFragment.Light(it.str("url")) }) },
                    s.obj("urlLink")?.let { BigMatchFragment.UrlLink(it.str("url"), it.str("__typename")) },
                )
            },
        )
    }

    /** The squad: its coach and players (each with stats and loan, when served). */
    private fun squad(s: Map<String, Any?>) = GetTeamPageQuery.Squad(
        s.obj("coach")?.let { c ->
            GetTeamPageQuery.Coach(
                c.str("id"), GetTeamPageQuery.Image1(c.obj("image")!!.str("url")), c["name"] as String?,
                c.loan(GetTeamPageQuery::OnLoan, GetTeamPageQuery::FromTeam, GetTeamPageQuery::ToTeam),
            )
        },
        s.objs("players").map { entry ->
            val p = entry.obj("player")!!
            // Each squad entry wraps the player's core fields, optional stats and loan. The
            // position string goes through PlayerPosition.safeValueOf only when it is served. If
            // the player's team is present, it must carry an image.
            GetTeamPageQuery.Player(
                GetTeamPageQuery.Player1(
                    p.str("id"), p.str("name"), GetTeamPageQuery.Image2(p.obj("image")!!.str("url")),
                    (p["position"] as String?)?.let(PlayerPosition::safeValueOf), p.int("shirtNumber"),
                    p.obj("team")?.let { GetTeamPageQuery.Team2(GetTeamPageQuery.Image3(it.obj("image")!!.str("url"))) },
                ),
                entry.obj("stats")?.let { FixedStatsSerializer.read(it) },
                entry.loan(GetTeamPageQuery::OnLoan1, GetTeamPageQuery::FromTeam1, GetTeamPageQuery::ToTeam1),
            )
        },
    )

    /** A part by its own reader. */
    private fun <T> Adapter<T>.read(m: Map<String, Any?>) = obj(buffered = true).fromJson(MapJsonReader(m), CustomScalarAdapters.Empty)

    /** onLoan { fromTeam { name } toTeam { name } } in the coach's or a player's types. */
    private fun <L, F, T> Map<String, Any?>.loan(loan: (F?, T?) -> L, from: (String?) -> F, to: (String?) -> T) = obj("onLoan")?.let { l ->
        loan(l.obj("fromTeam")?.let { from(it["name"] as String?) }, l.obj("toTeam")?.let { to(it["name"] as String?) })
    }

    /** teamPageStandingsFragment: the competition, its table (rankingFragment, as the competition page reads it) and markers. */
    private fun standings(s: Map<String, Any?>): TeamStandingsData {
        // Competition and table are required, and the competition's large and medium images are
        // read with !! too.
        val competition = s.obj("competition")!!
        // lastUpdatedAt and live fall back to defaults when missing, with live becoming false. The
        // ranking rows come from rankingFragment on the table map.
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
