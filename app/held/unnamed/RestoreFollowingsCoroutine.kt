/*
 * Re-follows each listed item with the menu source, reinserts the held team list into the
 * repository, then clears the selection.
 */
package unnamed

internal suspend fun restoreFollowings(viewModel: FollowingViewModel) {
    val state = viewModel.stateHolder
    val undone = state.teamList

    state.getItemList().forEach { (id, origFollowing) ->
        viewModel.preferences.follow(origFollowing.toOwnerType(), id, AnalyticsTracker6.Source.Menu)
    }

    viewModel.repository.insert(undone)
    state.clearSelection()
}
