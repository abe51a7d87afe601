package unnamed

/** Which legend a match page tab ends with (PageItem.Legend): the commentary, key events or lineups symbols. */
enum class LegendType {
    Commentary,
    KeyEvents,
    Lineups,
}
