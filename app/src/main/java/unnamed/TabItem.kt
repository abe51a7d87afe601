package unnamed

/** One tab of the player page, by its [name]. */
data class TabItem(val name: PlayerPageTab)
