package landaZo.core.data.remote.model.responses

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Both id and conversation_id map to non-nullable Strings with no default.
 */
internal data class ReportCommentResponse(
    @JsonName(value = "id") val id: String,
    @JsonName(value = "conversation_id") val conversationId: String
)
