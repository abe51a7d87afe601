package unnamed

/** How a card is drawn: with its image (Expanded) or as a title line (Collapsed). */
enum class ExpandState { Expanded, Collapsed }
