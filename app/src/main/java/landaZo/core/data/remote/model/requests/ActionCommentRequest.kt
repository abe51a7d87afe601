/*
 * Gson-mapped request body that names a message and its parent, and can also carry a report's user
 * description and a main/sub reason pair.
 */
package landaZo.core.data.remote.model.requests

import com.google.gson.annotations.SerializedName

internal data class ActionCommentRequest(
    @SerializedName("message_id")
    val messageId: String,
    @SerializedName("parent_id")
    val parentId: String,
    @SerializedName("report_metadata")
    val reportMetadata: ReportMetadata? = null,
    @SerializedName("reasons")
    val reasons: Reasons? = null,
) {
    /**
     * Callers must supply main, while sub may be omitted from the constructor.
     */
    data class Reasons(
        @SerializedName("sub")
        val sub: String = "",
        @SerializedName("main")
        val main: String,
    )

    data class ReportMetadata(
        @SerializedName("user_description")
        val userDescription: String,
    )
}
