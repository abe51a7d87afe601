/*
 * Gson request body carrying the id of the user to mute, under the user_id key.
 */
package landaZo.core.data.remote.model.requests

import com.google.gson.annotations.SerializedName

internal data class MuteUserRequest(
    @SerializedName("user_id") val userId: String
)
