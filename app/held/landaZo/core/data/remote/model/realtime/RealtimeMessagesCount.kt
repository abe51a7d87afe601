package landaZo.core.data.remote.model.realtime

import unnamed.JsonName

/**
 * Both JSON keys are capitalised, unlike the property names they map to.
 */
data class RealtimeMessagesCount(
    @JsonName("Replies")
    val repliesCount: Int,
    @JsonName("Comments")
    val commentsCount: Int
)
