package unnamed

/**
 * A match as the standings form, the feed's previous/next match and the summary mapper take it. Written from its
 * callers (StandingsForm, MyFeedMatches, RequestMapper), which name the type only.
 */
class Match
