package landaZo.core.data.remote.model.requests

import com.google.gson.annotations.SerializedName as JsonName

/**
 * All three fields are required strings, with no defaults or nulls.
 */
data class AppealRequest(
        @JsonName("message")
        val message: String,
        @JsonName("message_id")
        val messageId: String,
        @JsonName("reason")
        val reason: String
)
