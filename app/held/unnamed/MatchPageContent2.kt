/*
 * Shows the match page's report-issue card, tagged with the match page analytics screen.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
fun MatchPageContent(matchPageState: ValueProvider5<MatchPageState>) {

    ReportIssueView.ReportIssueCard(
        matchPageState = matchPageState,
        analyticsPageIdentifier = AnalyticsLogger.Screen.MatchPage
    )
}
