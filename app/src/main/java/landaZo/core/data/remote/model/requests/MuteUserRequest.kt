package landaZo.core.data.remote.model.requests

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Carries only the target user's id, sent under the key user_id.
 */
internal data class MuteUserRequest(
    @JsonName("user_id") val userId: String
)
