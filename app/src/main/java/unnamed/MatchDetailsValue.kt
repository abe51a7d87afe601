package unnamed

/**
 * The match page's details row (PageItem.MatchDetails). Written from its caller, which names the type only.
 */
class MatchDetailsValue
