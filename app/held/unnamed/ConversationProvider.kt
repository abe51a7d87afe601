/*
 * Supplies a ConversationPresenter on each get() by fetching a ConversationApi from its provider
 * and passing it to the module's factory method.
 */
package unnamed

internal class ConversationProvider(
    private val module: PackingUtils,
    private val conversationServiceProvider: Provider<ConversationApi>,
) : Provider<ConversationPresenter> {

    override fun get(): ConversationPresenter {
        val service = conversationServiceProvider.get()
        return module.provideConversationPresenter(service)
    }
}
