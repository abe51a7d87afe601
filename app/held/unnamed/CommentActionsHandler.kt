/*
 * Turns list events into view model calls and navigation. onItemAdded and onItemRemoved first
 * compare the edit-mode flow's current value with EmptyState3.Default to pick a branch, so they
 * rely on that flow being current. In one branch the state holder receives the item. In the other
 * branch of onItemRemoved, an action is built through one of the three use cases, chosen by the
 * item's type, and the navigator opens it as single top.
 */
package unnamed

class CommentActionsHandler(
    val viewModel: FollowingViewModel,
    val navigator: CompositionKey,
    val teamFollowUseCase: TeamFollowUseCase,
    val teamUseCase: TeamUseCase,
    val playerFollowUseCase: RequestHandler2
) : EventSink3 {
    override fun onShow() = navigator.navigate(
        SearchNavigation.searchScreen(canGoBack = false),
        launchSingleTop = true
    )

    override fun onHide() = viewModel.setEditMode(false)

    override fun onItemAdded(item: TeamItem) {
        // Any value other than EmptyState3.Default counts as edit mode, and that result is written
        // back through setEditMode before the item is handled.
        val inEditMode = viewModel.uiState.editModeFlow.value != EmptyState3.Default
        viewModel.setEditMode(inEditMode)
        if (inEditMode) {
            viewModel.stateHolder.handle(item)
        }
    }

    override fun onItemRemoved(item: TeamItem) {
        if (viewModel.uiState.editModeFlow.value == EmptyState3.Default) {
            viewModel.stateHolder.handle(item)
        } else {
            // The when is used as a value and has no else branch, so a new Type value needs its
            // own branch here before this compiles.
            val action: NavigationAction = when (item.type) {
                Type.PLAYER -> {
                    val itemId = FollowItemIds.toPlayerUuid(item.id)
                    playerFollowUseCase.create(
                        uuid = itemId,
                        itemData = SportsDataPlayer(
                            uuid = itemId,
                            name = item.name,
                            image = item.imageUrl
                        )
                    )
                }
                Type.COMPETITION -> {
                    val uuid = FollowItemIds.toCompetitionUuid(item.id)
                    // Both competitionName here and abbreviatedName below are filled from
                    // item.name.
                    teamFollowUseCase.create(
                        uuid = uuid,
                        itemData = CompetitionCard(
                            competitionId = uuid,
                            name = item.name,
                            competitionName = item.name,
                            logoUrl = item.imageUrl
                        )
                    )
                }
                Type.TEAM -> {
                    val teamId = FollowItemIds.toTeamUuid(item.id)
                    teamUseCase.create(
                        teamId = teamId,
                        itemData = SportsDataTeam(
                            uuid = teamId,
                            name = item.name,
                            abbreviatedName = item.name,
                            crestURI = item.imageUrl
                        )
                    )
                }
            }
            navigator.navigate(
                action = action,
                launchSingleTop = true
            )
        }
    }

    override fun onReset() = viewModel.launchRestore()

    override fun onClear() = viewModel.launchRemoveSelected()
}
