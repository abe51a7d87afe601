/*
 * Gson maps a body holding two string ids, the item's and its conversation's, onto
 * ReportCommentResponse.
 */
package landaZo.core.data.remote.model.responses

import com.google.gson.annotations.SerializedName

internal data class ReportCommentResponse(
    @SerializedName(value = "id") val id: String,
    @SerializedName(value = "conversation_id") val conversationId: String
)
