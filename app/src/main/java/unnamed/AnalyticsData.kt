package unnamed

/**
 * What a match page tab reports (MatchPageTab); its caller names the type only.
 */
class AnalyticsData
