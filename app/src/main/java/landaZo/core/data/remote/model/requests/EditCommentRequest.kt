/*
 * Gson request body for editing a comment identified by messageId; parentId and conversationId
 * default to null, and the other fields must be passed.
 */
package landaZo.core.data.remote.model.requests

import landaZo.core.data.remote.model.ContentRemote
import landaZo.core.data.remote.model.MetaData
import landaZo.core.domain.model.AdditionalCommentData
import com.google.gson.annotations.SerializedName

/**
 * additionalData is nullable yet has no default, so every caller must pass it explicitly, even as
 * null.
 */
internal data class EditCommentRequest(
    @SerializedName("parent_id") val parentId: String? = null,
    @SerializedName("conversation_id") val conversationId: String? = null,
    @SerializedName("content") val content: List<ContentRemote>,
    @SerializedName("metadata") val metadata: MetaData,
    @SerializedName("additional_data") val additionalData: AdditionalCommentData?,
    @SerializedName("message_id") val messageId: String
)
