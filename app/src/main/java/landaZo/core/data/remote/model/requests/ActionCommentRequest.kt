package landaZo.core.data.remote.model.requests

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Only the two ids are required; report metadata and reasons default to null.
 */
internal data class ActionCommentRequest(
    @JsonName("message_id")
    val messageId: String,
    @JsonName("parent_id")
    val parentId: String,
    @JsonName("report_metadata")
    val reportMetadata: ReportMetadata? = null,
    @JsonName("reasons")
    val reasons: Reasons? = null,
) {
    /**
     * main must always be given, while sub defaults to an empty string.
     */
    data class Reasons(
        @JsonName("sub")
        val sub: String = "",
        @JsonName("main")
        val main: String,
    )

    data class ReportMetadata(
        @JsonName("user_description")
        val userDescription: String,
    )
}
