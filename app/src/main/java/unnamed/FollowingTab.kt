/*
 * A tab value that pairs an id and a name with a following type.
 */
package unnamed

data class FollowingTab(override val id: String, override val name: ItemName, val type: FollowingType) :
    Tab2
