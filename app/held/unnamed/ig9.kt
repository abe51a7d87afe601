/*
 * Turns a list of VxEvent values into formatted minute strings and draws them. TeamScorersSection
 * matches goals, assists and substitutions against teamUuid, collects missed penalties and cards,
 * and packs the results into a remembered ScorerRow. MatchEventItem lays that row out
 * right-aligned: showNameList draws the multi-entry lists and showTextWithIcon draws single card
 * or substitution minutes. Nothing is drawn when every category is empty.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.feature.sportsdata.ui.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.mutate
import kotlinx.collections.immutable.persistentListOf

/**
 * Used in dp as both width and height of each row icon; spacingSmall is the dp gap between icon
 * and text.
 */
val spacingLarge = 16f
val spacingSmall = 4f

@Composable
fun showTextWithIcon(text: String, iconRes: Int) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Icon
        PaddedLabel(iconRes, IconSize.Fixed(spacingLarge.dp, spacingLarge.dp), Color.Unspecified)

        Spacer(Modifier.width(spacingSmall.dp))

        TextCompose(
            text = text,
            color = LocalColorScheme.current.primaryColor,
            style = LocalTypography.current.bodySmall
        )
    }
}

/**
 * Each showNameList call emits nothing for an empty list, so absent categories leave no 4 dp gap
 * in the Column.
 */
@Composable
fun MatchEventItem(event: ScorerRow) {
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.End
    ) {
        showNameList(event.goals, event.iconRes, Color.Unspecified)
        showNameList(event.assists, R.drawable.ic_assist, LocalColorScheme.current.primaryColor)
        showNameList(event.missedPenalties, R.drawable.ic_penalty_missed, Color.Unspecified)
        val subOn = event.subOn
        val subOff = event.subOff
        val yellowCardOnly = event.yellowCardOnly
        val redCard = event.redCard
        val yellowCard = event.yellowCard
        // The row is emitted only when one of the five values is present, so an empty Row never
        // takes a spaced slot.
        if (yellowCard != null || redCard != null || yellowCardOnly != null || subOff != null || subOn != null) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // yellowCard carries the second-yellow minute and yellowCardOnly the plain yellow;
                // left to right the order is second yellow, red, yellow, off, on.
                yellowCard?.let { showTextWithIcon(it, R.drawable.ic_second_yellow_card) }
                redCard?.let { showTextWithIcon(it, R.drawable.ic_red_card) }
                yellowCardOnly?.let { showTextWithIcon(it, R.drawable.ic_yellow_card) }
                subOff?.let { showTextWithIcon(it, R.drawable.ic_sub_off) }
                subOn?.let { showTextWithIcon(it, R.drawable.ic_sub_on) }
            }
        }
    }
}

@Composable
fun showNameList(names: ImmutableList<String>, iconRes: Int, tint: Color) {
    if (names.isEmpty()) return
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Icon
        PaddedLabel(iconRes, IconSize.Fixed(spacingLarge.dp, spacingLarge.dp), tint)

        Spacer(Modifier.width(spacingSmall.dp))

        Column(
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Every entry but the last gets a trailing comma, so names a, b, c render as the
            // stacked lines "a,", "b," and "c".
            names.forEachIndexed { index, name ->

                val textPortion: String = if (index != names.lastIndex) {
                    "$name,"
                } else {
                    "$name"
                }

                TextCompose(
                    text = textPortion,
                    color = LocalColorScheme.current.primaryColor,
                    style = LocalTypography.current.bodySmall
                )
            }
        }
    }
}

@Composable
fun TeamScorersSection(
    teamUuid: TeamUuid,
    teamEvents: ImmutableList<VxEvent>,
) {
    // Read here because stringResource is composable and cannot be called inside the remember
    // block; they become the penalty and own-goal suffixes.
    val own = stringResource(R.string.generic_match_og).lowercase()
    val pen = stringResource(R.string.generic_match_penShort).lowercase()

    // The whole derivation reruns only when teamEvents or teamUuid changes and yields one
    // ScorerRow.
    val event = remember(teamEvents, teamUuid) {
        //we need to segregate the events

        val goals: List<VxEvent.Goal> = teamEvents.filterIsInstance<VxEvent.Goal>().filter { it.info.player?.uuid == teamUuid }
        // Goals, penalties and own goals count only when the event's player uuid equals teamUuid;
        // events with no player fail the null-safe comparison.
        val penalties: List<VxEvent.Penalty> = teamEvents.filterIsInstance<VxEvent.Penalty>().filter { it.info.player?.uuid == teamUuid }
        val ownGoals: List<VxEvent.OwnGoal> = teamEvents.filterIsInstance<VxEvent.OwnGoal>().filter { it.info.player?.uuid == teamUuid }

        // Only penalties or only own goals get their own icon; any mix is listed with suffixes
        val goalSummary = when {
            // Only penalties, or likewise only own goals: duplicates are removed with distinct,
            // minutes keep teamEvents order, and the branch picks its own icon.
            goals.isEmpty() && penalties.isNotEmpty() && ownGoals.isEmpty() -> Pair(
                persistentListOf<String>().mutate { minutes ->
                    for (penalty in penalties.distinct()) {
                        minutes.add(formatMinute(penalty.minute))
                    }
                },
                R.drawable.ic_penalty_scored
            )
            goals.isEmpty() && penalties.isEmpty() && ownGoals.isNotEmpty() -> Pair(
                persistentListOf<String>().mutate { minutes ->
                    for (ownGoal in ownGoals.distinct()) {
                        minutes.add(formatMinute(ownGoal.minute))
                    }
                },
                R.drawable.ic_own_goal
            )
            else -> {
                // Any mix, and also the case with nothing at all, which yields an empty list under
                // the goal icon.
                val allGoals: List<VxEvent.TimedEvent> = goals + penalties + ownGoals
                Pair(
                    persistentListOf<String>().mutate { minutes ->
                        for (goal in allGoals.sortedWith(compareBy<VxEvent.TimedEvent>({ it.minute.regular }, { it.minute.stoppage }))) {
                            // A penalty at 12 and a goal at 30 put the penalty first with the
                            // lowercased pen string in parentheses; plain goals get no suffix.
                            minutes.add(
                                formatMinute(goal.minute) + when (goal) {
                                    is VxEvent.Penalty -> " ($pen)"
                                    is VxEvent.OwnGoal -> " ($own)"
                                    else -> ""
                                }
                            )
                        }
                    },
                    R.drawable.ic_goal
                )
            }
        }
        val goalMinutes = goalSummary.first
        val goalIconRes = goalSummary.second
        // The minute strings go to groupEntries with 3 and a comma-space joiner; its result is the
        // list showNameList draws for goals.
        val scorers = groupEntries(3, { entries: List<String> -> entries.joinToString(", ") }, goalMinutes)

        // Assists come from goals and own goals whose assistPlayer uuid equals teamUuid; penalties
        // are not considered, and entries are sorted like goals.
        val assistedGoals: List<VxEvent.Goal> = teamEvents.filterIsInstance<VxEvent.Goal>().filter { it.info.assistPlayer?.uuid == teamUuid }
        val assistedOwnGoals: List<VxEvent.OwnGoal> = teamEvents.filterIsInstance<VxEvent.OwnGoal>().filter { it.info.assistPlayer?.uuid == teamUuid }
        val allAssists: List<VxEvent.TimedEvent> = assistedGoals + assistedOwnGoals
        val assistMinutes = persistentListOf<String>().mutate { minutes ->
            for (assist in allAssists.sortedWith(compareBy<VxEvent.TimedEvent>({ it.minute.regular }, { it.minute.stoppage }))) {
                minutes.add(formatMinute(assist.minute))
            }
        }
        val assists = groupEntries(3, { entries: List<String> -> entries.joinToString(", ") }, assistMinutes)

        // Each distinct MissedPenalty in teamEvents is taken in list order.
        val missedPenaltyMinutes = persistentListOf<String>().mutate { minutes ->
            for (missedPenalty in teamEvents.filterIsInstance<VxEvent.MissedPenalty>().distinct()) {
                minutes.add(formatMinute(missedPenalty.minute))
            }
        }
        val missedPenalties = groupEntries(3, { entries: List<String> -> entries.joinToString(", ") }, missedPenaltyMinutes)

        // Each card value is the minute of the first event of that type with info.minute set;
        // events without one are skipped and later cards are ignored.
        val secondYellowCard = teamEvents.filterIsInstance<VxEvent.SecondYellowCard>()
            .firstOrNull { it.info.minute != null }
            ?.let { formatMinute(it.info.minute!!) }
        val redCard = teamEvents.filterIsInstance<VxEvent.RedCard>()
            .firstOrNull { it.info.minute != null }
            ?.let { formatMinute(it.info.minute!!) }
        val yellowCard = teamEvents.filterIsInstance<VxEvent.YellowCard>()
            .firstOrNull { it.info.minute != null }
            ?.let { formatMinute(it.info.minute!!) }
        // The first substitution naming teamUuid as playerOff decides; if its minute is null the
        // result is null rather than searching further.
        val subOff = teamEvents.filterIsInstance<VxEvent.Substitution>()
            .firstOrNull { it.playerOff?.uuid == teamUuid }
            ?.let { substitution -> substitution.minute?.let { formatMinute(it) } }
        val subOn = teamEvents.filterIsInstance<VxEvent.Substitution>()
            .firstOrNull { it.playerOn?.uuid == teamUuid }
            ?.let { substitution -> substitution.minute?.let { formatMinute(it) } }

        ScorerRow(
            iconRes = goalIconRes,
            goals = scorers,
            assists = assists,
            missedPenalties = missedPenalties,
            yellowCard = secondYellowCard,
            redCard = redCard,
            yellowCardOnly = yellowCard,
            subOff = subOff,
            subOn = subOn
        )
    }
    // When every list is empty and every single value is null, nothing is emitted, not even the 12
    // dp spacer.
    if (event.yellowCard != null || event.redCard != null || event.yellowCardOnly != null || event.subOff != null ||
        event.subOn != null || event.goals.isNotEmpty() || event.assists.isNotEmpty() || event.missedPenalties.isNotEmpty()
    ) {
        Spacer(Modifier.width(12.dp))
        MatchEventItem(event)
    }
}
