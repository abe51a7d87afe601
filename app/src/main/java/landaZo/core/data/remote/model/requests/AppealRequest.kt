/*
 * Gson request body for an appeal that pairs a message text and a reason with the message id.
 */
package landaZo.core.data.remote.model.requests

import com.google.gson.annotations.SerializedName

data class AppealRequest(
        @SerializedName("message")
        val message: String,
        @SerializedName("message_id")
        val messageId: String,
        @SerializedName("reason")
        val reason: String
)
