/*
 * Shows the issue-report card for the match list state, tagged with the match-list analytics
 * screen.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

@Composable
private fun MatchListContent(matchListState: State<MatchListState>) {
    ReportIssueCard(matchListState, AnalyticsLogger.Screen.MatchList)
}
