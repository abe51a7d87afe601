package unnamed

import landaZo.core.domain.model.RealtimeData

/**
 * Publishes the online viewing users of each realtime data update.
 */
class OnlineUsersCollector(private val viewModel: ConversationViewModel3): suspend (RealtimeData) -> Unit {
    /**
     * Each update overwrites the live value, so the latest count wins.
     */
    override suspend fun invoke(realtimeData: RealtimeData) {
        viewModel.viewersState.usersLiveData.onlineViewingUsers.value = realtimeData.onlineViewingUsers
    }
}
