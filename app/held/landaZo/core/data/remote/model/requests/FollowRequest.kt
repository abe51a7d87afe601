package landaZo.core.data.remote.model.requests

import unnamed.JsonName

/**
 * Sent under the key followee_user_id, so userId names the user to follow.
 */
internal data class FollowRequest(
    @JsonName("followee_user_id") val userId: String
)
