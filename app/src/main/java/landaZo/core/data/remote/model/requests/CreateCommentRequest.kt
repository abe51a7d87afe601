package landaZo.core.data.remote.model.requests

import landaZo.core.data.remote.model.ContentRemote
import landaZo.core.data.remote.model.MetaData
import landaZo.core.domain.model.AdditionalCommentData
import com.google.gson.annotations.SerializedName as JsonName

/**
 * parentId and conversationId default to null; additionalData is nullable but has no default, so
 * callers must pass it.
 */
internal data class CreateCommentRequest(
        @JsonName("parent_id")
        val parentId: String? = null,
        @JsonName("conversation_id")
        val conversationId: String? = null,
        @JsonName("content")
        val content: List<ContentRemote>,
        @JsonName("metadata")
        val metadata: MetaData,
        @JsonName("additional_data")
        val additionalData: AdditionalCommentData?
)
