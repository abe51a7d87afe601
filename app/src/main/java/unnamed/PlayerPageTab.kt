package unnamed

/** The player page's tabs, in the order the page shows them. */
enum class PlayerPageTab { Stats, News, Career }
