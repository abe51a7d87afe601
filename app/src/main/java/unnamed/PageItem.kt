/*
 * Defines the closed set of immutable row models for the match and competition pages. Since
 * PageItem is sealed, a `when` over it can cover every subclass without an else branch.
 * List-valued rows hold kotlinx ImmutableList, whose interface exposes no mutating methods.
 */
package unnamed

import kotlinx.collections.immutable.ImmutableList

/**
 * Each subclass is one row type on the match page, and data-class equality makes rows with equal
 * fields compare equal.
 */
sealed class PageItem {
    data class SummaryStandings(
        val data: StandingsData,
        val competition: PlayerImageModel,
    ) : PageItem()
    data class MatchDetails(val value: MatchDetailsValue): PageItem()
    data class Stats(val data: MatchStatsData): PageItem()
    /**
     * BettingFooter and BettingHeader both hold only a title, but they are distinct classes, so a
     * header and a footer with the same title never compare equal.
     */
    data class BettingFooter(val title: String): PageItem()
    /**
     * A null shootoutPenaltiesData means no shootout data is attached to the key events.
     */
    data class KeyEvents(
        val events: ImmutableList<MatchEvent3>,
        val shootoutPenaltiesData: ShootoutPenaltiesData?,
        val teamA: SportsDataTeam,
        val teamB: SportsDataTeam,
        val isPreview: Boolean,
    ): PageItem()
    data class Lineups(
        val team: SportsDataTeam,
        val lineup: MatchTeamLineup,
        val isConfirmed: Boolean,
    ): PageItem()
    data class Formation(val data: FormationData): PageItem()
    /**
     * Each team is paired with its own ListState of missing entries, so the two sides' list states
     * are held and compared separately.
     */
    data class InjuriesAndSuspensions(
        val teamA: SportsDataTeam,
        val teamAMissing: ListState<MatchTeamLineup.MissingEntry>,
        val teamB: SportsDataTeam,
        val teamBMissing: ListState<MatchTeamLineup.MissingEntry>,
    ) : PageItem()
    data class Commentary(val data: ImmutableList<TimelineEvent>) : PageItem()
    data class Form(val data: MatchForm) : PageItem()
    data class Standings(val data: StandingsTable) : PageItem()
    data class Legend(val type: LegendType) : PageItem()
    data class BettingOdds(val data: CommentStatus2) : PageItem()

    data class News(
        val teamA: SportsDataTeam,
        val teamB: SportsDataTeam,
        val cards: ImmutableList<NewsCard>,
    ) : PageItem()
    data class BettingHeader(val title: String): PageItem()
    data class Ad(val type: AdType2): PageItem()
    data class Predictor(val value: PredictorValue): PageItem()
    data class BettingOffers(val data: BettingOffersData) : PageItem()
    data class HeadToHead(val data: HeadToHeadData): PageItem()
    data class Comments(val threadId: String, val title: String) : PageItem()
    /**
     * Both theme URLs default to empty, so the item can be built with neither URL given.
     */
    data class EnetHeadToHead(
        val lightThemeUrl: String = "",
        val darkThemeUrl: String = "",
    ): PageItem()
    /**
     * EnetCommentary uses the same empty-string defaults as EnetHeadToHead, so two instances built
     * with no arguments are equal.
     */
    data class EnetCommentary(
        val lightThemeUrl: String = "",
        val darkThemeUrl: String = "",
    ): PageItem()
    // The competition page's rows (CommonCompetitionPageViewModel's).
    data class NewsCarousel(val cards: ImmutableList<CardFragment>) : PageItem()
    data class Highlights(val cards: ImmutableList<CardFragment>) : PageItem()
    data class History(val entries: ImmutableList<String>) : PageItem()
    /**
     * The two tab flags travel with the match list, so a change to either flag alone makes the row
     * unequal to its previous value.
     */
    data class MatchList(
        val matches: ImmutableList<MatchFragment>,
        val hasStandingsTab: Boolean,
        val hasNewsTab: Boolean,
    ) : PageItem()
    data class MatchItem(val matches: ImmutableList<CompetitionMatchPrediction>) : PageItem()
    data class Teams(val names: ImmutableList<String>, val isPreview: Boolean) : PageItem()
    /**
     * Unlike the Enet rows, PlayerStatsWidget has no defaults, so both theme URLs must be passed.
     */
    data class PlayerStatsWidget(val lightThemeUrl: String, val darkThemeUrl: String) : PageItem()
    /**
     * TeamStats and PlayerStats wrap the same StatCategory type but with different
     * TeamOrPlayerItem type arguments, Team here and Player below.
     */
    data class TeamStats(val data: ImmutableList<StatCategory<TeamOrPlayerItem.Team>>) : PageItem()
    data class PlayerStats(val data: ImmutableList<StatCategory<TeamOrPlayerItem.Player>>) : PageItem()
    data class TopPlayer(val player: StatCategory<CompetitionPlayersRatingGroupFragment>) : PageItem()
    /**
     * Skeleton holds no data, so one shared object serves every placeholder row.
     */
    data object Skeleton : PageItem()
}
