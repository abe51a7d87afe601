package landaZo.core.data.remote.model.responses

import landaZo.core.data.remote.model.UserRemote
import com.google.gson.annotations.SerializedName as JsonName

/**
 * All five fields are non-nullable and have no default values.
 */
internal data class CompleteSSORemote(
    @JsonName("auto_complete")
    val autoComplete: Boolean,
    @JsonName("network_id")
    val networkId: String,
    @JsonName("success")
    val success: Boolean,
    @JsonName("token")
    val token: String,
    @JsonName("user")
    val user: UserRemote
)
