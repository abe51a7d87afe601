/*
 * Gson request body naming the user to follow, serialized under the followee_user_id key.
 */
package landaZo.core.data.remote.model.requests

import com.google.gson.annotations.SerializedName

internal data class FollowRequest(
    @SerializedName("followee_user_id") val userId: String
)
