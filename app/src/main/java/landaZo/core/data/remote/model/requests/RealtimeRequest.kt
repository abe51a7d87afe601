package landaZo.core.data.remote.model.requests

import java.util.Date
import com.google.gson.annotations.SerializedName as JsonName

internal class RealtimeRequest(
    conversationId: String,
    messageIds: List<String>? = null,
    timestamp: Long = Date(System.currentTimeMillis()).time / 1000
) {
    @JsonName("data")
    val data: RealtimeDataRequest

    @JsonName("timestamp")
    val timestamp: Long

    class RealtimeDataRequest(
        conversationId: String,
        messageIds: List<String>? = null
    ) {
        @JsonName("conversation/count-messages")
        val messagesCount: List<ConversationData>

        @JsonName("conversation/typing-v2-count")
        val typingCount: List<ConversationData>

        @JsonName("online/users")
        val onlineUsers: List<ConversationData>

        @JsonName("online/users-count")
        val onlineViewingUsers: List<ConversationData>

        @JsonName("conversation/new-messages")
        val newMessages: List<ConversationData>

        @JsonName("conversation/updated-messages")
        val updatedMessages: List<ConversationData>

        @JsonName("conversation/deleted-messages")
        val deletedMessages: List<ConversationData>

        @JsonName("conversation/typing-v2-users")
        val typingUsers: List<ConversationData>

        /**
         * Each key holds a one-element list for the same conversation. Typing count, deleted
         * messages and typing users also carry messageIds, with null turned into an empty list;
         * the other five share one instance whose messageIds stay null.
         */
        init {
            val conversationData = ConversationData(conversationId)
            messagesCount = listOf(conversationData)
            typingCount = listOf(ConversationData(conversationId, messageIds.orEmpty()))
            onlineUsers = listOf(conversationData)
            onlineViewingUsers = listOf(conversationData)
            newMessages = listOf(conversationData)
            updatedMessages = listOf(conversationData)
            deletedMessages = listOf(ConversationData(conversationId, messageIds.orEmpty()))
            typingUsers = listOf(ConversationData(conversationId, messageIds.orEmpty()))
        }
    }

    /**
     * messageIds defaults to null, so entries built from an id alone carry no message list.
     */
    internal data class ConversationData(
        @JsonName("conversation_id")
        val conversationId: String,
        @JsonName("message_ids")
        val messageIds: List<String>? = null
    )

    init {
        data = RealtimeDataRequest(conversationId, messageIds)
        this.timestamp = timestamp
    }
}
