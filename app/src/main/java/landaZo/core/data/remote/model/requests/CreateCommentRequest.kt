/*
 * Gson request body for creating a comment, in which content blocks and metadata are required,
 * while the parent, the conversation and the additional data may be null.
 */
package landaZo.core.data.remote.model.requests

import landaZo.core.data.remote.model.ContentRemote
import landaZo.core.data.remote.model.MetaData
import landaZo.core.domain.model.AdditionalCommentData
import com.google.gson.annotations.SerializedName

internal data class CreateCommentRequest(
        @SerializedName("parent_id")
        val parentId: String? = null,
        @SerializedName("conversation_id")
        val conversationId: String? = null,
        @SerializedName("content")
        val content: List<ContentRemote>,
        @SerializedName("metadata")
        val metadata: MetaData,
        @SerializedName("additional_data")
        val additionalData: AdditionalCommentData?
)
