package landaZo.core.data.remote.model.requests

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Sent under the key followee_user_id, so userId names the user to follow.
 */
internal data class FollowRequest(
    @JsonName("followee_user_id") val userId: String
)
