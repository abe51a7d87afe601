package unnamed

/**
 * A standings table as the match page's standings row shows it (PageItem.Standings). Written from its caller, which names the type only.
 */
class StandingsTable
