/*
 * Maps the JSON reply to a comment deletion onto six non-nullable fields, each bound to its
 * snake_case key.
 */
package landaZo.core.data.remote.model.responses

import com.google.gson.annotations.SerializedName

/**
 * The soft_deleted flag and the updated comment and message counts arrive together in this one
 * reply.
 */
internal data class DeleteCommentResponse(
    @SerializedName("comments_count") val commentsCount: Int,
    @SerializedName("conversation_id") val conversationId: String,
    @SerializedName("etag") val etag: Int,
    @SerializedName("id") val id: String,
    @SerializedName("messages_count") val messagesCount: Int,
    @SerializedName("soft_deleted") val softDeleted: Boolean
)
