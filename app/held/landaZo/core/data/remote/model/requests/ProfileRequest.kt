package landaZo.core.data.remote.model.requests

import unnamed.JsonName

/**
 * A single required user id, sent under the key user_id.
 */
internal data class ProfileRequest(
    @JsonName("user_id") val userId: String
)
