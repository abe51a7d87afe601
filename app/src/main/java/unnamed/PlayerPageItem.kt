package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import kotlinx.collections.immutable.ImmutableList

/** The rows of the player page's tabs. */
sealed class PlayerPageItem {
    /** An ad slot (no ad SDK is joined in this app: it draws nothing). */
    data class Ad(val banner: BottomBanner) : PlayerPageItem()

    data class Bio(
        val nationality: PlayerNationality?,
        val age: Int?,
        val shirtNumber: Int?,
        val birthDate: String?,
        val position: PlayerPosition,
    ) : PlayerPageItem()

    /** The stats' competition filter (domestic, then international competitions) and season filter, with the chosen ones (PlayerStatsMapper's). */
    data class Lineup(
        val competitionNamesForDomestic: ImmutableList<String>,
        val competitionNamesForInternational: ImmutableList<String>,
        val seasonNamesForSelectedCompetition: ImmutableList<String>,
        val selectedCompetitionName: String?,
        val selectedSeasonName: String?,
    ) : PlayerPageItem()

    /** The stats table of the chosen competition and season: the teams' crests, the stat rows, ad rows between (PlayerStatsMapper's). */
    data class PlayerStats(val groups: ImmutableList<Group>) : PlayerPageItem() {
        sealed class Group {
            /** The teams' crests over their columns (none for one team). */
            data class Header(val images: ImmutableList<ImageUrl>) : Group()

            /** One stat: a value a team, then the total (more than one team); every other row shaded. */
            data class Row(val label: Label, val stats: ImmutableList<String>, val alternate: Boolean) : Group() {
                /** The stat a row shows, with the PlayerStatRow label it draws. */
                enum class Label(val stat: PlayerStatClass) {
                    Appearances(PlayerStatClass.APPEARANCES), StartingEleven(PlayerStatClass.STARTING_ELEVEN),
                    MinutesPlayed(PlayerStatClass.MINUTES_PLAYED), Goals(PlayerStatClass.GOALS),
                    MinutesPerGoal(PlayerStatClass.MINUTES_PER_GOAL), Assists(PlayerStatClass.ASSISTS),
                    OwnGoals(PlayerStatClass.OWN_GOALS), PenaltyGoals(PlayerStatClass.PENALTY_GOALS),
                    PenaltiesMissed(PlayerStatClass.PENALTIES_MISSED), ShotsOnTarget(PlayerStatClass.SHOTS_ON_TARGET),
                    ShotsOffTarget(PlayerStatClass.SHOTS_OFF_TARGET), BlockedShots(PlayerStatClass.BLOCKED_SHOTS),
                    GoalsOutsideBox(PlayerStatClass.GOALS_OUTSIDE_BOX), GoalsInsideBox(PlayerStatClass.GOALS_INSIDE_BOX),
                    HeadedGoals(PlayerStatClass.HEADED_GOALS), StrikedGoals(PlayerStatClass.STRIKED_GOALS),
                    GoalsFromBench(PlayerStatClass.GOALS_FROM_BENCH), HitWoodwork(PlayerStatClass.HIT_WOODWORK),
                    FreekickGoals(PlayerStatClass.FREEKICK_GOALS), FirstGoalscorer(PlayerStatClass.FIRST_GOALSCORER),
                    KeyPasses(PlayerStatClass.KEY_PASSES), Corners(PlayerStatClass.CORNERS), Crosses(PlayerStatClass.CROSSES),
                    SuccessfulCrosses(PlayerStatClass.SUCCESSFUL_CROSSES), Tackles(PlayerStatClass.TACKLES),
                    Clearances(PlayerStatClass.CLEARANCES), YellowCards(PlayerStatClass.YELLOW_CARDS),
                    RedCards(PlayerStatClass.RED_CARDS), TotalCards(PlayerStatClass.TOTAL_CARDS),
                    PenaltiesCommited(PlayerStatClass.PENALTIES_COMMITED), FoulsCommited(PlayerStatClass.FOULS_COMMITED),
                    FoulsSuffered(PlayerStatClass.FOULS_SUFFERED), Offsides(PlayerStatClass.OFFSIDES),
                    GoalsConceded(PlayerStatClass.GOALS_CONCEDED), CleanSheets(PlayerStatClass.CLEAN_SHEETS),
                    Saves(PlayerStatClass.SAVES), PenaltySaves(PlayerStatClass.PENALTY_SAVES),
                }
            }

            /** An ad row between chunks of rows, shaded as the row above it. */
            data class PlayerEntry(val pagerController: PagerController, val alternate: Boolean) : Group()
        }
    }

    data class News(val articles: ImmutableList<ArticleListMapper.Item>) : PlayerPageItem()

    /** One line a season. */
    data class Career(val entries: ImmutableList<GetPlayerPageQuery.Career>) : PlayerPageItem()

    /** Follow [name] (the page's bottom call to follow). */
    data class FollowCta(val name: String) : PlayerPageItem()

    data object CareerFooter : PlayerPageItem()
}
