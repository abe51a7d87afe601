package unnamed

/**
 * The kind of one stat row (MatchStatsData.SingleData). Written from its caller, which names the type only.
 */
enum class MatchStatType
