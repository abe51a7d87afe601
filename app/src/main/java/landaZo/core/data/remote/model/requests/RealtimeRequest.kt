/*
 * Builds the JSON body for a realtime poll of one conversation. It holds a timestamp in seconds
 * and a data object whose keys are slash-separated feed names. Each feed holds a one-element list
 * of conversation entries. The constructor passes its ids to the nested data class, and only three
 * feeds receive the message ids.
 */
package landaZo.core.data.remote.model.requests

import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * The default timestamp is read at each construction and cut to whole seconds, so 1700000000999 ms
 * becomes 1700000000.
 */
internal class RealtimeRequest(
    conversationId: String,
    messageIds: List<String>? = null,
    timestamp: Long = Date(System.currentTimeMillis()).time / 1000
) {
    @SerializedName("data")
    val data: RealtimeDataRequest

    @SerializedName("timestamp")
    val timestamp: Long

    class RealtimeDataRequest(
        conversationId: String,
        messageIds: List<String>? = null
    ) {
        @SerializedName("conversation/count-messages")
        val messagesCount: List<ConversationData>

        @SerializedName("conversation/typing-v2-count")
        val typingCount: List<ConversationData>

        @SerializedName("online/users")
        val onlineUsers: List<ConversationData>

        @SerializedName("online/users-count")
        val onlineViewingUsers: List<ConversationData>

        @SerializedName("conversation/new-messages")
        val newMessages: List<ConversationData>

        @SerializedName("conversation/updated-messages")
        val updatedMessages: List<ConversationData>

        @SerializedName("conversation/deleted-messages")
        val deletedMessages: List<ConversationData>

        @SerializedName("conversation/typing-v2-users")
        val typingUsers: List<ConversationData>

        init {
            // Five feeds share this one entry with no message ids, so Gson leaves message_ids out
            // of them because it skips nulls by default.
            val conversationData = ConversationData(conversationId)
            messagesCount = listOf(conversationData)
            // orEmpty turns a null messageIds into an empty list, so this feed and the deleted and
            // typing-users feeds always send message_ids, as [] when none were given.
            typingCount = listOf(ConversationData(conversationId, messageIds.orEmpty()))
            onlineUsers = listOf(conversationData)
            onlineViewingUsers = listOf(conversationData)
            newMessages = listOf(conversationData)
            updatedMessages = listOf(conversationData)
            deletedMessages = listOf(ConversationData(conversationId, messageIds.orEmpty()))
            typingUsers = listOf(ConversationData(conversationId, messageIds.orEmpty()))
        }
    }

    internal data class ConversationData(
        @SerializedName("conversation_id")
        val conversationId: String,
        @SerializedName("message_ids")
        val messageIds: List<String>? = null
    )

    init {
        data = RealtimeDataRequest(conversationId, messageIds)
        this.timestamp = timestamp
    }
}
