package landaZo.core.data.remote.model.requests

import com.google.gson.annotations.SerializedName as JsonName

/**
 * owToken may be null; accessToken is always required.
 */
internal data class SingleUseTokenRequest(
    @JsonName("access_token")
    val accessToken: String,
    @JsonName("open_web_token")
    val owToken: String?
)
