package unnamed

/**
 * The result of a match in a standings form (StandingsForm). Written from its caller, which names the type only.
 */
class MatchResult2
