/*
 * Provider that builds a ConversationStore on each get, resolving a GetUserIdUseCase first and
 * passing it to the module.
 */
package unnamed

public class UserIdViewModelFactory(
  private val module: StateFactory3,
  private val userIdUseCaseProvider: yuc<GetUserIdUseCase>,
) : yuc<ConversationStore> {
  override fun `get`(): ConversationStore =
      module.provideConversationStore(userIdUseCaseProvider.`get`())
}
