/*
 * Pushes each result's conversation into the view model's conversationLiveData2.
 */
package unnamed

class ConversationSelectListener(
    val viewModel: ConversationViewModel3
) : LambdaBase(1), (GetConversationUseCase.OutParams) -> Unit {
    override fun invoke(p1: GetConversationUseCase.OutParams) {
        viewModel.conversationLiveData2.update(p1.conversation)
    }

}
