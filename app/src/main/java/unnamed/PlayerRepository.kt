package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import com.nornera.mobile.kmm.core.common.model.team.TeamUuid
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * The player page's data (CommonPlayerPageViewModel's form): [fetchUserProfile] reads the served GetPlayerPageQuery
 * for a player uuid as the page's response, the player's details (with the career as its statistics) and latest
 * news; the mappers turn the statistics into the stats (seasons with stats) and the career, and the news into a list.
 */
class PlayerRepository(private val repository: FcApiEditorialRepository, private val editionProvider: EditionProvider) {
    val dateFormatter = DateFormatter()
    val articleListMapper = ArticleListMapper()
    val statsMapper = StatsMapper()
    val careerMapper = CareerMapper()

    suspend fun fetchUserProfile(uuid: String): DataResult<Response, FetchError> {
        val page = editionPageFetch(repository, editionProvider, GraphqlClient.Operation.PlayerPage,
            { locale, edition, flags -> GetPlayerPageQuery(locale, edition, uuid, flags) }) { it.playerPage }()
        return if (page != null) DataResult.Success(Response(page, Config(PLAYER_LINK_BASE))) else DataResult.Error(FetchError.NoData)
    }

    /** The page as the view model reads it; [config] gives the base of the player's page link. */
    class Response(val player: GetPlayerPageQuery.PlayerPage, val config: Config)

    class Config(val baseUrl: String)

    /**
     * The seasons with stats as PlayerStatsMapper reads them (StatsSchema): competition, season (active),
     * team (a national team's games are international) and its stats.
     */
    class StatsMapper {
        fun map(statistics: List<GetPlayerPageQuery.Career?>?): ImmutableList<StatsSchema> =
            statistics.orEmpty().filterNotNull().mapNotNull { career ->
                val competition = career.competition ?: return@mapNotNull null
                val season = career.season ?: return@mapNotNull null
                val team = career.team ?: return@mapNotNull null
                val s = career.stats ?: return@mapNotNull null
                StatsSchema(
                    competition.name, season.name, season.active == true, TeamUuid(team.id), ImageUrl(team.image.url),
                    team.type == TeamType.NATIONAL, s.appearances, s.startingEleven, s.minutesPlayed, s.goals,
                    s.minutesPerGoal?.let { DecimalNumberParser.parse(it.toString()) }, s.penaltyGoals, s.penaltiesMissed,
                    s.ownGoals, s.goalsInsideBox, s.goalsOutsideBox, s.headedGoals, s.strikedGoals, s.hitWoodwork,
                    s.shotsOnTarget, s.shotsOffTarget, s.blockedShots, s.freekickGoals, s.goalsFromBench, s.firstGoalscorer,
                    s.assists, s.totalCards, s.redCards, s.yellowCards, s.corners, s.crosses, s.tackles, s.clearances,
                    s.foulsCommited, s.foulsSuffered, s.penaltiesCommited, s.offsides, s.keyPasses, s.successfulCrosses,
                    s.goalsConceded, s.cleanSheets, s.penaltySaves, s.saves,
                )
            }.toImmutableList()
    }

    class CareerMapper {
        fun map(statistics: List<GetPlayerPageQuery.Career?>?): ImmutableList<GetPlayerPageQuery.Career> =
            statistics.orEmpty().filterNotNull().toImmutableList()
    }

    companion object {
        /** The app's own link scheme (as `nornera://match?uuid=..`). */
        const val PLAYER_LINK_BASE = "nornera://"
    }
}

/** The player's page link under [baseUrl]. */
fun playerPageUrl(baseUrl: String, playerId: PlayerUuid): String = "${baseUrl}player?uuid=${playerId.value}"

/** The served position; none is Unknown. */
fun toPlayerPosition(position: PlayerPosition?): PlayerPosition = position ?: PlayerPosition.Unknown

// The query's fields under the names the view model reads.
val GetPlayerPageQuery.PlayerPage.details: GetPlayerPageQuery.Player? get() = player
val GetPlayerPageQuery.PlayerPage.news: GetPlayerPageQuery.LatestNews? get() = latestNews
val GetPlayerPageQuery.LatestNews.items: List<GetPlayerPageQuery.Card> get() = cards
val GetPlayerPageQuery.Card.article: CardFragment get() = cardFragment
val GetPlayerPageQuery.Player.birthDate: Any? get() = dateOfBirth
val GetPlayerPageQuery.Player.statistics: List<GetPlayerPageQuery.Career?>? get() = career
val GetPlayerPageQuery.Team.logo: GetPlayerPageQuery.TeamImage get() = image
val GetPlayerPageQuery.Nationality.flag: GetPlayerPageQuery.NationalityImage get() = image
