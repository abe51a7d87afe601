/*
 * Thrown when a conversation id is missing from the cache; its message names the id.
 */
package unnamed

class ConversationNotFoundException(conversationId: String) : Throwable() {

    override val message: String = "No cached conversation with id " + conversationId
}
