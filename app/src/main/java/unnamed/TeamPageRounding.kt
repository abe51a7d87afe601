package unnamed

/**
 * Rounding flags for the top and bottom of a team page.
 * @param top whether the top is rounded
 * @param bottom whether the bottom is rounded
 */
data class TeamPageRounding(
    val top: Boolean,
    val bottom: Boolean
)
