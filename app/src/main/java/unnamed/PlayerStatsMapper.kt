/*
 * Turns a player's per-team stat records into two display models: a Lineup for the competition and
 * season pickers, and a PlayerStats table. buildPlayerStats first checks the requested competition
 * and season against the records and falls back to defaults. It then keeps only that competition
 * and season and merges records that share a team into one column per team. Each stat row holds
 * one value per team, plus a total column when there are several teams, and ad entries taking
 * their titles from the settings snapshot split the rows into groups.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.common.DecimalNumber
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.collections.immutable.toPersistentMap
import kotlin.reflect.KProperty1
import unnamed.PlayerPageItem as MatchModel2

/**
 * context is read only for the titles and subtitles of the ad entries placed between row groups.
 */
class PlayerStatsMapper(val context: SettingsSnapshot) {

    /**
     * Returns an empty array when allStats is null or empty, otherwise exactly two models, the
     * Lineup followed by the PlayerStats. An unknown competition becomes null and an unknown
     * season is replaced, so the arguments act only as hints; playerUuid is used solely for the ad
     * slot.
     */
    fun buildPlayerStats(allStats: List<StatsSchema>?, selectedCompetitionName: String?, selectedSeasonName: String?, playerUuid: PlayerUuid): Array<MatchModel2> {
        val models = mutableListOf<MatchModel2>()
        allStats?.let { stats ->
            if (stats.isNotEmpty()) {
                // Keys are isInternationalGame values, so there are at most two entries, false
                // feeding the domestic list and true the international one, each holding distinct
                // names in first-seen order; a competition with records of both kinds appears in
                // both lists.
                val competitionsBySectionId = stats.groupBy(StatsSchema::isInternationalGame) { it.competitionName }
                    .mapValues { it.value.distinct().toPersistentList() }
                    .toPersistentMap()

                // Check that the competition is actually associated with the player, otherwise use no competition.
                val partitionedSelectedCompetitionName = selectedCompetitionName.takeIf { competitionsBySectionId.any { selectedCompetitionName in it.value } }

                // Seasons are listed in first-seen order. Entries match the validated competition
                // name; with none, every competition's seasons are listed.
                val seasonsForSelectedCompetition = stats.asSequence()
                    .filter { partitionedSelectedCompetitionName == null || it.competitionName == partitionedSelectedCompetitionName }
                    .map(StatsSchema::seasonName)
                    .distinct()
                    .toPersistentList()

                // A requested season is kept only if it exists for the competition. Otherwise the
                // active season is used, and failing that the first entry's season (of every
                // competition when none is chosen).
                val partitionedSelectedSeasonName = selectedSeasonName.takeIf { it in seasonsForSelectedCompetition }
                    ?: stats.asSequence().filter { partitionedSelectedCompetitionName == null || it.competitionName == partitionedSelectedCompetitionName }.let { statsForSelectedCompetition -> statsForSelectedCompetition.find(StatsSchema::isActiveSeason)?.seasonName ?: statsForSelectedCompetition.first().seasonName }

                // The Lineup carries the validated names, the same ones the table filter below
                // uses, and a missing key becomes an empty list, e.g. a player with only domestic
                // records gets an empty international list.
                models += MatchModel2.Lineup(
                    competitionNamesForDomestic = competitionsBySectionId.getOrElse(false) { persistentListOf() },
                    competitionNamesForInternational = competitionsBySectionId.getOrElse(true) { persistentListOf() },
                    seasonNamesForSelectedCompetition = seasonsForSelectedCompetition,
                    selectedCompetitionName = partitionedSelectedCompetitionName,
                    selectedSeasonName = partitionedSelectedSeasonName,
                )

                // This list is never empty: a non-null competition was found among the records,
                // and the chosen season either appears in seasonsForSelectedCompetition or was
                // read from a record passing the same competition filter, so the first() fallback
                // above cannot throw either. With no valid competition, records of season S from
                // every competition are kept.
                val statsForSelectedLeague = stats.filter { (partitionedSelectedCompetitionName == null || it.competitionName == partitionedSelectedCompetitionName) && it.seasonName == partitionedSelectedSeasonName }

                // Merge stats of the same team.
                val mergedStats = buildList<StatsSchema> {
                    // Each team keeps the index of its first record and later records of that team
                    // are folded into it, so columns follow the order teams first appear; records
                    // for teams A, B, A give two entries, A then B, with A holding both A records
                    // combined.
                    for (stat in statsForSelectedLeague) {
                        // Find the index of the team of this stat to decide if the same team has already been added.
                        when (val existingIndex = indexOfFirst { it.teamUuid == stat.teamUuid }) {
                            -1 -> add(stat) // Add without merging if this is the first time this team occurs.
                            else -> {
                                val previous = get(existingIndex) // Retrieve previous player stat for this team.
                                // Competition, season, team image and international flag come from
                                // the latest record, isActiveSeason is true if either record is
                                // active, and counts use sumNullable, so 3 and null give 3 while
                                // null and null stay null.
                                this[existingIndex] = StatsSchema(
                                    competitionName = stat.competitionName, // Favor the current values of most general properties.
                                    seasonName = stat.seasonName,
                                    isActiveSeason = previous.isActiveSeason || stat.isActiveSeason,
                                    teamUuid = stat.teamUuid,
                                    teamImage = stat.teamImage,
                                    isInternationalGame = stat.isInternationalGame,
                                    appearances = sumNullable(previous.appearances, stat.appearances),
                                    startingEleven = sumNullable(previous.startingEleven, stat.startingEleven),
                                    minutesPlayed = sumNullable(previous.minutesPlayed, stat.minutesPlayed),
                                    goals = sumNullable(previous.goals, stat.goals),
                                    minutesPerGoal = when {
                                        // The ratio is recomputed from the summed minutes and
                                        // goals rather than from the two ratios: 180 minutes with
                                        // 2 goals plus 90 minutes with 1 goal gives 270 percentOf
                                        // 3, i.e. DecimalNumber(900, 1); integer division
                                        // truncates, so 100 minutes and 3 goals give 1000 / 3 =
                                        // 333.
                                        previous.goals != null && previous.minutesPlayed != null && stat.goals != null && stat.minutesPlayed != null -> ((stat.minutesPlayed ?: 0) + (previous.minutesPlayed ?: 0)) percentOf ((stat.goals ?: 0) + (previous.goals ?: 0))
                                        // Otherwise the ratio comes from whichever side has both
                                        // goals and minutes, and it is null when neither does; the
                                        // records' own minutesPerGoal values are not read during a
                                        // merge.
                                        previous.goals != null && previous.minutesPlayed != null -> previous.minutesPlayed percentOf previous.goals
                                        stat.goals != null && stat.minutesPlayed != null -> stat.minutesPlayed percentOf stat.goals
                                        else -> null
                                    },
                                    penaltyGoals = sumNullable(previous.penaltyGoals, stat.penaltyGoals),
                                    penaltiesMissed = sumNullable(previous.penaltiesMissed, stat.penaltiesMissed),
                                    ownGoals = sumNullable(previous.ownGoals, stat.ownGoals),
                                    goalsInsideBox = sumNullable(previous.goalsInsideBox, stat.goalsInsideBox),
                                    goalsOutsideBox = sumNullable(previous.goalsOutsideBox, stat.goalsOutsideBox),
                                    headedGoals = sumNullable(previous.headedGoals, stat.headedGoals),
                                    strikedGoals = sumNullable(previous.strikedGoals, stat.strikedGoals),
                                    hitWoodwork = sumNullable(previous.hitWoodwork, stat.hitWoodwork),
                                    goalsFromBench = sumNullable(previous.goalsFromBench, stat.goalsFromBench),
                                    freekickGoals = sumNullable(previous.freekickGoals, stat.freekickGoals),
                                    firstGoalscorer = sumNullable(previous.firstGoalscorer, stat.firstGoalscorer),
                                    shotsOnTarget = sumNullable(previous.shotsOnTarget, stat.shotsOnTarget),
                                    shotsOffTarget = sumNullable(previous.shotsOffTarget, stat.shotsOffTarget),
                                    blockedShots = sumNullable(previous.blockedShots, stat.blockedShots),
                                    assists = sumNullable(previous.assists, stat.assists),
                                    keyPasses = sumNullable(previous.keyPasses, stat.keyPasses),
                                    corners = sumNullable(previous.corners, stat.corners),
                                    crosses = sumNullable(previous.crosses, stat.crosses),
                                    successfulCrosses = sumNullable(previous.successfulCrosses, stat.successfulCrosses),
                                    tackles = sumNullable(previous.tackles, stat.tackles),
                                    clearances = sumNullable(previous.clearances, stat.clearances),
                                    totalCards = sumNullable(previous.totalCards, stat.totalCards),
                                    yellowCards = sumNullable(previous.yellowCards, stat.yellowCards),
                                    redCards = sumNullable(previous.redCards, stat.redCards),
                                    penaltiesCommited = sumNullable(previous.penaltiesCommited, stat.penaltiesCommited),
                                    foulsCommited = sumNullable(previous.foulsCommited, stat.foulsCommited),
                                    foulsSuffered = sumNullable(previous.foulsSuffered, stat.foulsSuffered),
                                    offsides = sumNullable(previous.offsides, stat.offsides),
                                    goalsConceded = sumNullable(previous.goalsConceded, stat.goalsConceded),
                                    cleanSheets = sumNullable(previous.cleanSheets, stat.cleanSheets),
                                    saves = sumNullable(previous.saves, stat.saves),
                                    penaltySaves = sumNullable(previous.penaltySaves, stat.penaltySaves),
                                )
                            }
                        }
                    }
                }

                // The group list holds the header, then the 37 stat rows split into groups, with
                // an ad entry after every group except the last.
                models += MatchModel2.PlayerStats(persistentListOf<MatchModel2.PlayerStats.Group>().builder().apply {
                    // Add header row for player stats with the images of all teams, or none if there is only one team.
                    add(MatchModel2.PlayerStats.Group.Header(images = mergedStats.map(StatsSchema::teamImage).toPersistentList().let { if (it.size == 1) persistentListOf() else it }))

                    // Add simple match stats such as appearances, goals etc. to the list.
                    val rows = persistentListOf<MatchModel2.PlayerStats.Group.Row>().builder().apply {
                        // Each call appends one row, and its position decides its alternate flag,
                        // so reordering these calls changes which rows get alternate = true and
                        // where the ad entries fall.
                        addStatRow(mergedStats, MatchModel2.PlayerStats.Group.Row.Label.Appearances, StatsSchema::appearances)
                        addStatRow(mergedStats, MatchModel2.PlayerStats.Group.Row.Label.StartingEleven, StatsSchema::startingEleven)
                        addStatRow(mergedStats, MatchModel2.PlayerStats.Group.Row.Label.MinutesPlayed, StatsSchema::minutesPlayed)
                        addStatRow(mergedStats, MatchModel2.PlayerStats.Group.Row.Label.Goals, StatsSchema::goals)
                        // Minutes per goal is built inline because it is a formatted
                        // DecimalNumber, not an Int that addStatRow's getter can return; its
                        // alternate flag follows the same rule, the builder's size before this
                        // add.
                        add(
                            element = MatchModel2.PlayerStats.Group.Row(
                                label = MatchModel2.PlayerStats.Group.Row.Label.MinutesPerGoal,
                                stats = mergedStats.map { it.minutesPerGoal?.format() ?: "-" }.toPersistentList()
                                    .let { if (mergedStats.size > 1 /* The total column shows "-" for this stat. */) it.add("-") else it },
                                alternate = size % 2 == 1,
                            ),
                        )
                        // A stat missing for a team shows "-" in that team's column in every row
                        // below.
                        addStatRow(mergedStats, MatchModel2.PlayerStats.Group.Row.Label.Assists, StatsSchema::assists)
                        addStatRow(mergedStats, MatchModel2.PlayerStats.Group.Row.Label.OwnGoals, StatsSchema::ownGoals)
                        addStatRow(mergedStats, MatchModel2.PlayerStats.Group.Row.Label.PenaltyGoals, StatsSchema::penaltyGoals)
                        addStatRow(mergedStats, MatchModel2.PlayerStats.Group.Row.Label.PenaltiesMissed, StatsSchema::penaltiesMissed)
                        addStatRow(mergedStats, MatchModel2.PlayerStats.Group.Row.Label.ShotsOnTarget, StatsSchema::shotsOnTarget)
                        addStatRow(mergedStats, MatchModel2.PlayerStats.Group.Row.Label.ShotsOffTarget, StatsSchema::shotsOffTarget)
                        addStatRow(mergedStats, MatchModel2.PlayerStats.Group.Row.Label.BlockedShots, StatsSchema::blockedShots)
                        addStatRow(mergedStats, MatchModel2.PlayerStats.Group.Row.Label.GoalsOutsideBox, StatsSchema::goalsOutsideBox)
                        addStatRow(mergedStats, MatchModel2.PlayerStats.Group.Row.Label.GoalsInsideBox, StatsSchema::goalsInsideBox)
                        addStatRow(mergedStats, MatchModel2.PlayerStats.Group.Row.Label.HeadedGoals, StatsSchema::headedGoals)
                        addStatRow(mergedStats, MatchModel2.PlayerStats.Group.Row.Label.StrikedGoals, StatsSchema::strikedGoals)
                        addStatRow(mergedStats, MatchModel2.PlayerStats.Group.Row.Label.GoalsFromBench, StatsSchema::goalsFromBench)
                        addStatRow(mergedStats, MatchModel2.PlayerStats.Group.Row.Label.HitWoodwork, StatsSchema::hitWoodwork)
                        addStatRow(mergedStats, MatchModel2.PlayerStats.Group.Row.Label.FreekickGoals, StatsSchema::freekickGoals)
                        addStatRow(mergedStats, MatchModel2.PlayerStats.Group.Row.Label.FirstGoalscorer, StatsSchema::firstGoalscorer)
                        addStatRow(mergedStats, MatchModel2.PlayerStats.Group.Row.Label.KeyPasses, StatsSchema::keyPasses)
                        addStatRow(mergedStats, MatchModel2.PlayerStats.Group.Row.Label.Corners, StatsSchema::corners)
                        addStatRow(mergedStats, MatchModel2.PlayerStats.Group.Row.Label.Crosses, StatsSchema::crosses)
                        addStatRow(mergedStats, MatchModel2.PlayerStats.Group.Row.Label.SuccessfulCrosses, StatsSchema::successfulCrosses)
                        addStatRow(mergedStats, MatchModel2.PlayerStats.Group.Row.Label.Tackles, StatsSchema::tackles)
                        addStatRow(mergedStats, MatchModel2.PlayerStats.Group.Row.Label.Clearances, StatsSchema::clearances)
                        addStatRow(mergedStats, MatchModel2.PlayerStats.Group.Row.Label.YellowCards, StatsSchema::yellowCards)
                        addStatRow(mergedStats, MatchModel2.PlayerStats.Group.Row.Label.RedCards, StatsSchema::redCards)
                        addStatRow(mergedStats, MatchModel2.PlayerStats.Group.Row.Label.TotalCards, StatsSchema::totalCards)
                        addStatRow(mergedStats, MatchModel2.PlayerStats.Group.Row.Label.PenaltiesCommited, StatsSchema::penaltiesCommited)
                        addStatRow(mergedStats, MatchModel2.PlayerStats.Group.Row.Label.FoulsCommited, StatsSchema::foulsCommited)
                        addStatRow(mergedStats, MatchModel2.PlayerStats.Group.Row.Label.FoulsSuffered, StatsSchema::foulsSuffered)
                        addStatRow(mergedStats, MatchModel2.PlayerStats.Group.Row.Label.Offsides, StatsSchema::offsides)
                        addStatRow(mergedStats, MatchModel2.PlayerStats.Group.Row.Label.GoalsConceded, StatsSchema::goalsConceded)
                        addStatRow(mergedStats, MatchModel2.PlayerStats.Group.Row.Label.CleanSheets, StatsSchema::cleanSheets)
                        addStatRow(mergedStats, MatchModel2.PlayerStats.Group.Row.Label.Saves, StatsSchema::saves)
                        addStatRow(mergedStats, MatchModel2.PlayerStats.Group.Row.Label.PenaltySaves, StatsSchema::penaltySaves)
                    }.build()

                    // Divide the rows into chunks of 15, with an ad after every chunk but the last.
                    val chunks = rows.chunked(15) { it.toImmutableList() }
                    // With the 37 rows above, chunked(15) gives groups of 15, 15 and 7, so ad
                    // entries follow only the first two groups; the else branch below is reached
                    // only with more than 45 rows.
                    chunks.forEachIndexed { index, chunk ->
                        addAll(chunk)
                        if (chunks.lastIndex != index) {
                            // Groups 0 and 1 use their own title settings and every later group
                            // shares the other titles; the trailing 4 is the same in all three
                            // cases.
                            val adTitles = when (index) {
                                0 -> AdConfig.Titles(context.settings.firstPlayerStatsAdTitle, context.settings.firstPlayerStatsAdSubtitle, 4)
                                1 -> AdConfig.Titles(context.settings.secondPlayerStatsAdTitle, context.settings.secondPlayerStatsAdSubtitle, 4)
                                else -> AdConfig.Titles(context.settings.otherPlayerStatsAdTitle, context.settings.otherPlayerStatsAdSubtitle, 4)
                            }
                            // The ad entry copies the alternate flag of the row just before it:
                            // row 15 (index 14) was added at size 14, so it and the first ad entry
                            // get false, while index 29 makes the second one true.
                            add(MatchModel2.PlayerStats.Group.PlayerEntry(pagerController = PagerController(AdSlot.PlayerGroupPageDetailsPlayer(playerUuid.value), adTitles, false, 12), alternate = chunk.last().alternate))
                        }
                    }
                }.build())
            }
        }
        return models.toTypedArray()
    }

    companion object {
        // Sums two nullable values, treating a null as zero; the result is null only if both are null.
        @JvmStatic
        fun sumNullable(left: Int?, right: Int?) = when {
            // sumNullable(null, 4) is 4 and sumNullable(0, null) is 0; only two nulls keep the
            // null that the table shows as "-".
            left == null && right == null -> null
            else -> (left ?: 0) + (right ?: 0)
        }

        // Ratio of two integers as a decimal number with one decimal place, or NULL if the denominator is zero.
        @JvmStatic
        infix fun Int.percentOf(denominator: Int) = if (denominator != 0) DecimalNumber((this * 10 / denominator).toLong(), 1) else null

        // Adds the next row to the list of stats.
        @JvmStatic
        fun PersistentList.Builder<MatchModel2.PlayerStats.Group.Row>.addStatRow(stats: List<StatsSchema>, label: MatchModel2.PlayerStats.Group.Row.Label, getter: KProperty1<StatsSchema, Int?>) {
            // Appends a row with one string per team; the flag uses the builder's size before the
            // add, so the first row (size 0) gets false, the second true, and so on.
            add(
                element = MatchModel2.PlayerStats.Group.Row(
                    label = label,
                    stats = buildList {
                        // Team values come first in mergedStats order, so the total, when present,
                        // is always the last entry.
                        stats.mapTo(this, getter)
                        if (stats.size > 1 /* If stats of more than one team are shown, the sum is also displayed in a separate column. */) {
                            // reduce cannot meet an empty list here because this branch needs at
                            // least two teams; folding with sumNullable skips teams without a
                            // value, and the total stays null only if every team lacks it. Values
                            // 3, null and 2 show as "3", "-", "2", then "5".
                            add(stats.map(getter).let { relevantStats -> relevantStats.reduce { sum, stat -> sumNullable(sum, stat) } })
                        }
                    }.map { it?.toString() ?: "-" }.toPersistentList(),
                    alternate = size % 2 == 1,
                ),
            )
        }
    }
}
