/*
 * Holds match statistics for two teams, grouped into six fixed categories of rows. Each row gives
 * both teams' progress values, bold texts and optional small texts. isPreview marks preview data.
 */
package unnamed

import kotlinx.collections.immutable.ImmutableList

data class MatchStatsData(
    val summary: MatchStatsCategory.Summary,
    val attacking: MatchStatsCategory.Attacking,
    val passing: MatchStatsCategory.Passing,
    val duels: MatchStatsCategory.Duels,
    val defence: MatchStatsCategory.Defence,
    val discipline: MatchStatsCategory.Discipline,
    val teamA: SportsDataTeam,
    val teamB: SportsDataTeam,
    val isPreview: Boolean,
) {
    /**
     * One statistic row; progress and texts are given separately for team A and team B, and either
     * small text may be null.
     */
    data class SingleData(
        val type: MatchStatType,
        val teamAProgress: Float,
        val teamBProgress: Float,
        val teamABoldText: String,
        val teamBBoldText: String,
        val teamASmallText: String?,
        val teamBSmallText: String?,
    )

    /**
     * Each category wraps an immutable list of rows, so MatchStatsData holds each group under its
     * own distinct type.
     */
    sealed class MatchStatsCategory {
        data class Summary(val items: ImmutableList<SingleData>) : MatchStatsCategory()

        data class Attacking(val items: ImmutableList<SingleData>) : MatchStatsCategory()

        data class Passing(val items: ImmutableList<SingleData>) : MatchStatsCategory()

        data class Duels(val items: ImmutableList<SingleData>) : MatchStatsCategory()

        data class Defence(val items: ImmutableList<SingleData>) : MatchStatsCategory()

        data class Discipline(val items: ImmutableList<SingleData>) : MatchStatsCategory()
    }
}
