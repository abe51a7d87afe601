package unnamed

/**
 * The match page's details row (PageItem.MatchDetails); its caller names the type only.
 */
class MatchDetailsValue
