package unnamed

/**
 * Collects the realtime data and publishes the number of users viewing the conversation.
 */
suspend fun ConversationViewModel3.setupObservers() {
    // Suspends while collecting, and passes each realtime update to OnlineUsersCollector.
    collect(
        flow = NonNullFlow(realtimeDataService.flow),
        collector = OnlineUsersCollector(this)
    )
}
