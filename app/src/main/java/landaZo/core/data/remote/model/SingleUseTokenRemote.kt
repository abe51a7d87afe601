package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * The token is carried under the JSON key single_use_token.
 */
internal data class SingleUseTokenRemote(
    @JsonName("single_use_token")
    val singleUseToken: String
)
