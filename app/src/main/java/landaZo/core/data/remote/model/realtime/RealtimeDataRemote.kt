/*
 * Models one realtime update decoded with Gson, where each slash-separated JSON key fills one
 * property. Each property maps string keys to lists of typed entries, and new, updated and deleted
 * messages all reuse CommentRemote.
 */
package landaZo.core.data.remote.model.realtime

import landaZo.core.data.remote.model.CommentRemote
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a topic missing from a payload stays null rather than becoming an
 * empty map.
 */
data class RealtimeDataRemote(
    @SerializedName("conversation/count-messages")
    val messagesCount: Map<String, List<RealtimeMessagesCount>>?,
    @SerializedName("conversation/typing-v2-count")
    val typingCount: Map<String, List<RealtimeTypingCount>>?,
    @SerializedName("online/users")
    val onlineUsers: Map<String, List<RealtimeUserRemote>>?,
    @SerializedName("online/users-count")
    val onlineViewingUsers: Map<String, List<RealtimeOnlineViewingUsersRemote>>?,
    @SerializedName("conversation/typing-v2-users")
    val typingUsers: Map<String, List<RealtimeTypingUserRemote>>?,
    @SerializedName("conversation/new-messages")
    val newMessages: Map<String, List<CommentRemote>>?,
    @SerializedName("conversation/updated-messages")
    val updatedMessages: Map<String, List<CommentRemote>>?,
    @SerializedName("conversation/deleted-messages")
    val deletedMessages: Map<String, List<CommentRemote>>?
)
