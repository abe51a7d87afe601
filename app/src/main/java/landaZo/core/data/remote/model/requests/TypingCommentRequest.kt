package landaZo.core.data.remote.model.requests

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Both IDs are required; each request names a single message.
 */
internal data class TypingCommentRequest(
    @JsonName("conversation_id")
    val conversationId: String,
    @JsonName("message_id")
    val messageId: String
)
