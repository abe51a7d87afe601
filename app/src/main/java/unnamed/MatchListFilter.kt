package unnamed

/**
 * The competition page's tabs, in the order TabOrderProvider lists them. Its callers
 * (TabOrderProvider, DispatchAction, OpenNewsTabFunction, SwitchInvoker's valueOf, the tabs'
 * analytics) name the tabs and read a tab's name.
 */
enum class MatchListFilter { Summary, News, Matches, Standings, Teams, TeamStats, PlayerStats, TopPlayers }
