/*
 * Holds an access token and an optional open_web_token, which Gson serializes under snake_case
 * keys.
 */
package landaZo.core.data.remote.model.requests

import com.google.gson.annotations.SerializedName

internal data class SingleUseTokenRequest(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("open_web_token")
    val owToken: String?
)
