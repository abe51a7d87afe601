package unnamed

import landaZo.core.domain.model.Conversation

/** One change of a cached conversation: its id and the conversation as the cache holds it now. */
data class ConversationUpdate(val conversationId: String, val conversation: Conversation?)
