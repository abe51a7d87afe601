package unnamed

class ConversationLiveDataCollector(val fragment: ConversationFragment) :
    suspend (List<ConversationItem>) -> Unit {
    override suspend fun invoke(items: List<ConversationItem>) {
        // Each emission replaces the conversation items.
        fragment.viewModel.conversationState()
            .setItems(items)
    }
}
