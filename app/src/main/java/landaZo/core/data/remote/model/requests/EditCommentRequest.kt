package landaZo.core.data.remote.model.requests

import landaZo.core.data.remote.model.ContentRemote
import landaZo.core.data.remote.model.MetaData
import landaZo.core.domain.model.AdditionalCommentData
import com.google.gson.annotations.SerializedName as JsonName

/**
 * messageId is required; additionalData has no default, so every caller must pass it, even as
 * null.
 */
internal data class EditCommentRequest(
    @JsonName("parent_id") val parentId: String? = null,
    @JsonName("conversation_id") val conversationId: String? = null,
    @JsonName("content") val content: List<ContentRemote>,
    @JsonName("metadata") val metadata: MetaData,
    @JsonName("additional_data") val additionalData: AdditionalCommentData?,
    @JsonName("message_id") val messageId: String
)
