package unnamed

/**
 * The result of a match in a standings form (StandingsForm); its caller names the type only.
 */
class MatchResult2
