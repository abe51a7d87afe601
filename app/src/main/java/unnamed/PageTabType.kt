package unnamed

/**
 * The tabs of the match page (MatchPageTab.type): the tab a view model selects, a deep link opens
 * and analytics names. Lineups and ProbableLineups share one tab (MatchPageViewModel.isSameTab).
 */
enum class PageTabType {
    Overview,
    Summary,
    KeyEvents,
    Commentary,
    Lineups,
    ProbableLineups,
    Stats,
    Standings,
    Comments,
}
