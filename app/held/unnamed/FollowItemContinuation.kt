/*
 * Follows or unfollows a competition item on click, tracks the matching analytics event, then
 * always shows a short snackbar whose action calls onSnackbarActionClick.
 */
package unnamed

suspend fun CompetitionsScreenViewModel.onItemFollowClick(followItem: FollowRequest, competitionId: String, title: String, subtitle: String) {
    val teamId = TeamId(followItem.id.value)
    val followUiItem = FollowedItemUiModel(teamId, -1, followItem.imageUrl, followItem.name, followItem.description, TeamType.Competition)
    // isFollowed is the state before the click, so false leads to follow and true to unfollow by
    // teamId.
    if (!followItem.isFollowed) {
        listStore.follow(followUiItem)
        analyticsTracker.trackFollow(followUiItem.toOwnerType(), followUiItem.name, MatchCentreEditionAnalyticsTracker.Section.Competitions, competitionId)
    } else {
        listStore.unfollow(listOf(teamId))
        analyticsTracker.trackUnfollow(followUiItem.toOwnerType(), followUiItem.name, MatchCentreEditionAnalyticsTracker.Section.Competitions, competitionId)
    }

    val message = ItemName.Text(title)
    val action = SnackbarAction(ItemName.Text(subtitle)) { onSnackbarActionClick() }

    snackbarEvents.show(SnackbarMessage.ShortMessage(SnackbarType.Normal, message, action))
}
