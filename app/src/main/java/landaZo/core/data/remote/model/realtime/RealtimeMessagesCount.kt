package landaZo.core.data.remote.model.realtime

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Both JSON keys are capitalised, unlike the property names they map to.
 */
data class RealtimeMessagesCount(
    @JsonName("Replies")
    val repliesCount: Int,
    @JsonName("Comments")
    val commentsCount: Int
)
