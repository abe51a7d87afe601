package unnamed

/**
 * Why a player misses the match (MatchTeamLineupFragment.Suspension.type), which names the
 * type only.
 */
enum class SuspensionType
