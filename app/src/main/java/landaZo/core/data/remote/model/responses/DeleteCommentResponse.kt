package landaZo.core.data.remote.model.responses

import com.google.gson.annotations.SerializedName as JsonName

internal data class DeleteCommentResponse(
    @JsonName("comments_count") val commentsCount: Int,
    @JsonName("conversation_id") val conversationId: String,
    @JsonName("etag") val etag: Int,
    @JsonName("id") val id: String,
    @JsonName("messages_count") val messagesCount: Int,
    @JsonName("soft_deleted") val softDeleted: Boolean
)
