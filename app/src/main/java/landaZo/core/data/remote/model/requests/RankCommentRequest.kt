package landaZo.core.data.remote.model.requests

import landaZo.core.data.remote.model.RankOperation
import com.google.gson.annotations.SerializedName as JsonName

/**
 * Both the message id and the rank operation are required.
 */
internal data class RankCommentRequest(
    @JsonName("message_id") val messageId: String,
    @JsonName("operation") val operation: RankOperation
)
