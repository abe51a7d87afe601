/*
 * A match page tab with its type, item list state and optional analytics data.
 */
package unnamed

data class MatchPageTab(
    val type: PageTabType,
    val items: ListState<PageItem>,
    val analyticsData: AnalyticsData?,
)
