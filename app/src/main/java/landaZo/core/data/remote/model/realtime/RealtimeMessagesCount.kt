/*
 * Decodes reply and comment counts from the capitalized JSON keys Replies and Comments.
 */
package landaZo.core.data.remote.model.realtime

import com.google.gson.annotations.SerializedName

data class RealtimeMessagesCount(
    @SerializedName("Replies")
    val repliesCount: Int,
    @SerializedName("Comments")
    val commentsCount: Int
)
