/*
 * Gson request body pairing a comment's message id with a RankOperation, which Gson writes under
 * the operation key.
 */
package landaZo.core.data.remote.model.requests

import landaZo.core.data.remote.model.RankOperation
import com.google.gson.annotations.SerializedName

internal data class RankCommentRequest(
    @SerializedName("message_id") val messageId: String,
    @SerializedName("operation") val operation: RankOperation
)
