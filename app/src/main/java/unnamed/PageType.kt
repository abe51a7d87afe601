package unnamed

/** The tab of a match page a link names. */
enum class PageType {
    Overview,
    KeyEvents,
    Lineups,
    Commentary,
    Summary,
}
