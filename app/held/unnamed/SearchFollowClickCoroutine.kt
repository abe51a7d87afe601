/*
 * Toggles a search card's follow state. It first logs a follow or unfollow event from the card's
 * current state, then deletes the follow by id or stores a new follow entity.
 */
package unnamed

suspend fun CardGroupStateStore.followItem(card: SearchFollowItem, item: SearchCategory) {
    val tmp = FollowId(
        card.id()
    )
    // This entity is built before the branch, so its type and name can feed the analytics call
    // even when the item is only being removed.
    val searchItem = FollowEntity(
        tmp,
        -1,
        card.name(),
        card.imageUrl(),
        card.type(),
        item.categoryId()
    )
    if (!card.isFollowed) {
        analytics.trackFollow(
            FollowTypeMapper.toTrackingType(searchItem.type()),
            searchItem.name(),
            FollowAnalytics.Source.SearchMore
        )
    } else {
        analytics.trackUnfollow(
            FollowTypeMapper.toTrackingType(searchItem.type()),
            searchItem.name(),
            FollowAnalytics.Source.SearchMore
        )
    }
    // A followed card is removed by id alone; an unfollowed card stores the full entity, including
    // the category id.
    if (card.isFollowed) {
        cardMapper.remove(listOf(tmp))
    } else {
        cardMapper.update(searchItem)
    }
}
