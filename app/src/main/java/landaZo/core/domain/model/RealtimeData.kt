package landaZo.core.domain.model

/** How many readers are viewing the conversation now. */
data class OnlineViewingUsers(val count: Int)

/**
 * One realtime poll of a conversation: its comment and reply counts, how many others are typing,
 * when to poll next and the server's time, the comments updated and added since, and who is online
 * or viewing.
 */
data class RealtimeData(
    val commentsCount: Int,
    val repliesCount: Int,
    val typingUsersCount: Int,
    val nextFetchTime: Long,
    val serverTime: Long,
    val updatedMessagesList: List<Comment>,
    val onlineUsers: List<User>,
    val onlineViewingUsers: OnlineViewingUsers,
    val newMessages: List<Comment>,
)
