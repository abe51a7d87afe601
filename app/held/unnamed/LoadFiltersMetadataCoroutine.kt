package unnamed

import landaZo.core.view.filtertabs.FilterTabsVM

internal suspend fun FilterTabsVM.loadFiltersMetadata() {
    // Both properties are lateinit; reading them throws until they are set.
    val currentPostId = postId

    val currentConversationOptions = conversationOptions

    // Collection suspends until the flow completes, and each emitted Resource goes to
    // FilterTabsCollector.
    b.invoke(FilterTabsMetadataUseCase.Params(currentConversationOptions.filterTabsText, currentPostId))
        .collect(FilterTabsCollector(this))
}
