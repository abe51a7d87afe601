/*
 * Maps each conversation id to a message id, then asks the conversation service for their states
 * inside the client scope's network request, reporting through onResult.
 */
package unnamed

class FetchConversationCountersAction(
    val client: LandaZoSdk2,
    val conversationIds: List<String>,
    val onResult: CountersResponseCallback
) : () -> Unit {
    override fun invoke() {
        val scope = client.coroutineScope
        val messageIds = conversationIds.map { CoreUtil.getMessageId(it) }
        val callback = ConversationCountersCallback(onResult)

        scope.networkRequest {
            scope.conversationServiceProvider().requestConversationState(callback, messageIds)
        }
    }
}
