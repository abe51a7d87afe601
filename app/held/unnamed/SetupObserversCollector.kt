/*
 * Pushes each realtime emission's online viewer count into the conversation view state, suspending
 * while the flow runs.
 */
package unnamed

import kotlinx.coroutines.flow.collectLatest

class SetupObserversCollector(val viewModel: ConversationVM) {
    suspend operator fun invoke() = RealtimeDataFlow(viewModel.repository.observeRealtimeData).collectLatest {
        viewModel.viewStates.conversationViewState.onlineViewingUsersCount.value = it.onlineViewingUsers
    }
}
