package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import landaZo.core.domain.appenum.Tab
import landaZo.core.domain.model.config.Config
import landaZo.core.view.filtertabs.FilterTabsVM

/** The filter tabs view model's inputs and outputs (FilterTabsVM is both). */
internal interface FilterTabsViewModel {
    val inputs: FilterTabsVM
    val outputs: FilterTabsVM
}

/** The conversation's filter tabs as the gateway lists them for a post (conversation/tab/metadata). */
internal class GetFilterTabsMetadataUseCase(private val api: ConversationApi) {
    suspend operator fun invoke(postId: String): List<Tab.ConversationFilter> =
        api.fetchTabMetadata(postId).tabs.map { RemoteMappers.toConversationFilter(it) }
}

/** Whether the SDK config turns the conversation's filter tabs on (conversation config enable_tabs). */
internal class GetIsTabsEnabledUseCase(private val config: () -> Config?) {
    operator fun invoke(): Flow<Resource<Boolean>> = flow {
        emit(Resource.Success(config()?.conversationConfig?.enableTabs == true))
    }
}

/** Loads the post's filter tabs into the view model; a failed load leaves the tabs empty. */
internal suspend fun LoadFiltersMetadataCoroutine(viewModel: FilterTabsVM) {
    try {
        viewModel._tabs.value = viewModel.getFilterTabsMetadataUseCase(viewModel.postId)
    } catch (e: Exception) {
        viewModel._tabs.value = emptyList()
    }
}
