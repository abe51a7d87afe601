/*
 * A suspend action that sends a LOADED event through the view model's send-event use case, passing
 * the post id as its parameter.
 */
package unnamed

internal class TrackUploadScreenContinuation(
    private val viewModel: ConversationViewModel3
) : suspend () -> Unit {
    override suspend fun invoke() {
        val baseViewModel: BaseViewModel = viewModel
        val useCase = baseViewModel.sendEventUseCase()
        val params = SendEventUseCase.Params(
            baseViewModel.postId()
        )
        useCase.sendEvent(SortOrder.LOADED, params)
    }
}
