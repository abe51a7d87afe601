package unnamed

/**
 * What a match page tab reports (MatchPageTab). Written from its caller, which names the type only.
 */
class AnalyticsData
