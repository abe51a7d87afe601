/*
 * Suspends while the remote service's updateExtraData receives the view model's post id and an
 * AsyncRequest built from hostUrl.
 */
package unnamed

import landaZo.core.data.remote.model.requests.AsyncRequest

suspend fun updateExtraData(viewModel: BaseConversationViewModel, hostUrl: String) {
    val postId = viewModel.postId
    val request = AsyncRequest(hostUrl)
    viewModel.updateExtractDataUseCase.repository.remoteDataSource.service.updateExtraData(postId, request)
}
