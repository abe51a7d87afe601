/*
 * Logs a removal event for each current item, deletes the current teams through the repository,
 * then closes edit mode and turns off the collector's edit mode.
 */
package unnamed

suspend fun removeSelectedItems(viewModel: FollowingScreenViewModel) {
    val teams = viewModel.stateHolder.itemsFlow.value
    for (item in teams) {
        viewModel.preferences.trackRemoval(
            toItemType(item.itemType),
            item.id,
            FollowTracking.Placement.Menu,
        )
    }
    val deletedItems = viewModel.stateHolder.teamsFlow.value

    viewModel.repository.deleteItems(deletedItems)

    // Leave edit mode, remembering the lists as they were and saving in the background
    val stateHolder = viewModel.stateHolder
    // Only an active session changes state. Inactive or already closing sessions are left as they
    // are, but the collector still leaves edit mode.
    when (val mode = stateHolder.editStateFlow.value) {
        EditMode.Inactive -> Unit
        is EditMode.Active -> {
            stateHolder.editState.value = EditMode.Closing(mode.content, false)
            stateHolder.previousTeams = stateHolder.teamsFlow.value
            stateHolder.previousItems = stateHolder.itemsFlow.value
            stateHolder.saveJob = CoroutineLauncher.launch(
                stateHolder.scope,
                stateHolder.context,
                null,
                SaveSelectionLambda(stateHolder, null),
                2,
            )
        }
        is EditMode.Closing -> Unit
    }
    viewModel.itemsCollector.setEditMode(false)
}
