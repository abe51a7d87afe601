package unnamed

import kotlinx.collections.immutable.ImmutableList

/** One tab of the team page: its [type], its title and the items it lists. */
data class TeamPageTab(
    val type: TeamPageTabType,
    override val name: ItemName,
    val items: ImmutableList<FeedItem>,
) : Tab2 {
    override val id: String get() = type.name
}
