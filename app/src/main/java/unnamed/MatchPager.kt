package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.feature.sportsdata.ui.R
import com.nornera.mobile.kmm.core.common.model.match.MatchUuid
import kotlinx.collections.immutable.ImmutableList
import org.koin.compose.koinInject

/**
 * The match page's tabs, one page each, scrolling with the collapsing header ([nestedScroll]): each tab's rows from
 * [pagerContent] (else [tabs]); a stats row is drawn as the stat rows (ItemRowContent2) draw it, one
 * [MatchStats.StatComparisonRow] a stat; a team's lineup is its name over one [EventItem] a player (starters, then
 * substitutes, every other row highlighted; a tap opens the player's page); a key event is one [KeyEventRow], and so is a commentary line's event (a line
 * of text is its minute and text); a standings table is its name over a row a team (position, team, played, won, drawn,
 * lost, goal difference, points; the match's teams highlighted). Rows that need composables not in
 * this build (formation, polls: [onVote], [predictionState]) are left out; their titles show for the betting rows.
 */
@Composable
fun MatchPager(
    pagerState: PagerState,
    title: String,
    backgroundColor: Color,
    onVote: (MatchUuid, String) -> Unit,
    predictionState: State<Boolean>,
    changeTab: (PageTabType) -> Unit,
    pageType: PageType,
    nestedScroll: () -> NestedScrollConnection,
    tabs: ImmutableList<MatchPageTab>,
    pagerContent: State<ImmutableList<MatchPageTab>?>,
) {
    val shown = pagerContent.value ?: tabs
    val players = koinInject<RequestHandler2>()
    HorizontalPager(pagerState, Modifier.fillMaxSize().background(backgroundColor)) { page ->
        val tab = shown.getOrNull(page) ?: return@HorizontalPager
        LazyColumn(Modifier.fillMaxSize().nestedScroll(nestedScroll())) {
            tab.items.forEach { row ->
                when (row) {
                    is PageItem.Stats -> items(statRows(row.data)) { stat ->
                        MatchStats.StatComparisonRow(
                            home = stat.teamAProgress,
                            away = stat.teamBProgress,
                            statName = stat.type,
                            homeBoldText = stat.teamABoldText,
                            homeSmallText = stat.teamASmallText,
                            awayBoldText = stat.teamBBoldText,
                            awaySmallText = stat.teamBSmallText,
                        )
                    }
                    is PageItem.Lineups -> {
                        item { Text(row.team.name, Modifier.padding(16.dp), style = AppTheme.typography.label) }
                        itemsIndexed(row.lineup.lineupEntries + row.lineup.substituteEntries) { index, entry ->
                            entry.EventItem(isHighlighted = index % 2 == 1, Modifier.clickable { players.handle(entry.player.uuid) })
                        }
                    }
                    is PageItem.KeyEvents -> items(row.events) { event -> KeyEventRow(event) }
                    is PageItem.Commentary -> items(row.data) { line ->
                        when (line) {
                            is TimelineEvent.Entry -> KeyEventRow(line.event)
                            is TimelineEvent.Header -> Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), Arrangement.spacedBy(8.dp)) {
                                line.title?.let { Text(it, style = AppTheme.typography.label) }
                                Text(line.subtitle, style = AppTheme.typography.bodyMedium)
                            }
                        }
                    }
                    is PageItem.Standings -> row.data.tables.forEach { table ->
                        item { Text(table.tableName, Modifier.padding(16.dp), style = AppTheme.typography.label) }
                        items(table.rows) { team ->
                            val points = team.points
                            Row(
                                Modifier.fillMaxWidth().background(if (team.isHighlighted) AppTheme.colors.surfaceVariant else Color.Transparent)
                                    .padding(horizontal = 16.dp, vertical = 8.dp),
                                Arrangement.spacedBy(12.dp),
                            ) {
                                Text("${team.position}", style = AppTheme.typography.label)
                                Text(team.team.name, Modifier.weight(1f), style = AppTheme.typography.label)
                                listOf(points.played, points.wins, points.draws, points.loses, points.difference, points.totalPoints)
                                    .forEach { Text("$it", style = AppTheme.typography.label) }
                            }
                        }
                    }
                    is PageItem.BettingHeader -> item { Text(row.title, Modifier.padding(16.dp), style = AppTheme.typography.label) }
                    is PageItem.BettingFooter -> item { Text(row.title, Modifier.padding(16.dp), style = AppTheme.typography.label) }
                    else -> Unit
                }
            }
        }
    }
}

/** The stats rows in the held MatchStatsContent's order; a preview shows the summary only. */
private fun statRows(stats: MatchStatsData): List<MatchStatsData.SingleData> =
    if (stats.isPreview) stats.summary.items
    else stats.summary.items + stats.attacking.items + stats.defence.items + stats.passing.items + stats.discipline.items + stats.duels.items

/**
 * One key event on its team's side (teamA's at the start, teamB's at the end, as KeyEventRow aligns them):
 * its minute, its player (for a substitution the player coming on, then the one going off; for a goal the scorer, then
 * the assist), what it is and, for a goal, the score after it.
 */
@Composable
private fun KeyEventRow(event: MatchEvent3) {
    val label = stringResource(
        when (event) {
            is MatchEvent3.Goal -> R.string.page_match_goal
            is MatchEvent3.Card -> R.string.page_match_card
            is MatchEvent3.Substitution -> R.string.page_match_substitution
            is MatchEvent3.PenaltyMissed -> R.string.page_match_penaltyMissed
        }
    )
    val secondary = when (event) {
        is MatchEvent3.Goal -> event.secondaryPlayer
        is MatchEvent3.Substitution -> event.secondaryPlayer
        else -> null
    }
    val texts = listOfNotNull(
        event.time.minuteLabel(),
        event.player?.name,
        secondary?.name,
        if (event is MatchEvent3.Goal) "$label (${event.score.teamA} - ${event.score.teamB})" else label,
    )
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, if (event.side == TeamSide.TEAM_B) Alignment.End else Alignment.Start),
    ) {
        texts.forEach { Text(it, style = AppTheme.typography.label) }
    }
}
