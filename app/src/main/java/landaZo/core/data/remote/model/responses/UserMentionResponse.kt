package landaZo.core.data.remote.model.responses

import landaZo.core.data.remote.model.UserMentionRemote

/**
 * Unlike the other responses here, this property carries no SerializedName annotation.
 */
internal data class UserMentionResponse(
    val suggestions: List<UserMentionRemote>
)
