package unnamed

import kotlinx.collections.immutable.ImmutableList

/** One tab of the player page, by its [name], with the lines it lists. */
data class TabItem(val name: PlayerPageTab, val entries: ImmutableList<String>)
