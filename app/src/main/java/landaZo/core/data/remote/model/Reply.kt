/*
 * Holds the reply identifier that Gson reads from the reply_id JSON field.
 */
package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

internal data class Reply(
    @SerializedName("reply_id") val replyId: String
)
