package landaZo.core.data.remote.model.requests

import com.google.gson.annotations.SerializedName as JsonName

/**
 * A single required user id, sent under the key user_id.
 */
internal data class ProfileRequest(
    @JsonName("user_id") val userId: String
)
