/*
 * Gson model for the reply that completes SSO: success and auto-complete flags, a network id, a
 * token and the user, each bound to its JSON name.
 */
package landaZo.core.data.remote.model.responses

import landaZo.core.data.remote.model.UserRemote
import com.google.gson.annotations.SerializedName

internal data class CompleteSSORemote(
    @SerializedName("auto_complete")
    val autoComplete: Boolean,
    @SerializedName("network_id")
    val networkId: String,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("token")
    val token: String,
    @SerializedName("user")
    val user: UserRemote
)
