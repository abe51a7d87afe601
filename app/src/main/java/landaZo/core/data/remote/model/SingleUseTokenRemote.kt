/*
 * Holds the single-use token string that Gson maps from the single_use_token field.
 */
package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

internal data class SingleUseTokenRemote(
    @SerializedName("single_use_token")
    val singleUseToken: String
)
