package unnamed

/**
 * The match of a standings form entry (StandingsForm). Written from its caller, which names the type only.
 */
class Match
