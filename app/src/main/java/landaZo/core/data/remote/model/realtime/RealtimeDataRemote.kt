package landaZo.core.data.remote.model.realtime

import landaZo.core.data.remote.model.CommentRemote
import com.google.gson.annotations.SerializedName as JsonName

/**
 * Each property binds the realtime topic named by its JSON key. All are nullable, so a topic
 * missing from a payload stays null rather than empty.
 */
data class RealtimeDataRemote(
    @JsonName("conversation/count-messages")
    val messagesCount: Map<String, List<RealtimeMessagesCount>>?,
    @JsonName("conversation/typing-v2-count")
    val typingCount: Map<String, List<RealtimeTypingCount>>?,
    @JsonName("online/users")
    val onlineUsers: Map<String, List<RealtimeUserRemote>>?,
    @JsonName("online/users-count")
    val onlineViewingUsers: Map<String, List<RealtimeOnlineViewingUsersRemote>>?,
    @JsonName("conversation/typing-v2-users")
    val typingUsers: Map<String, List<RealtimeTypingUserRemote>>?,
    @JsonName("conversation/new-messages")
    val newMessages: Map<String, List<CommentRemote>>?,
    @JsonName("conversation/updated-messages")
    val updatedMessages: Map<String, List<CommentRemote>>?,
    @JsonName("conversation/deleted-messages")
    val deletedMessages: Map<String, List<CommentRemote>>?
)
