package unnamed

import kotlinx.collections.immutable.ImmutableList

/** One tab of the player page, by its [type], with its rows. */
data class TabItem(val type: PlayerPageTabType, val items: ImmutableList<PlayerPageItem>)
