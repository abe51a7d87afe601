package unnamed

/**
 * Why a player misses the match (MatchTeamLineupFragment.Suspension.type). Written from its caller, which names the
 * type only.
 */
enum class SuspensionType
