/*
 * Gson maps the JSON reply into StartSSORemote. The reply holds two flags, an optional code_a
 * string and an optional user.
 */
package landaZo.core.data.remote.model.responses

import landaZo.core.data.remote.model.UserRemote
import com.google.gson.annotations.SerializedName

/**
 * codeA and user can be null whatever the flags say. Nothing here ties them to success or
 * auto_complete.
 */
internal data class StartSSORemote(
    @SerializedName(value = "auto_complete") val autoComplete: Boolean,
    @SerializedName(value = "code_a") val codeA: String?,
    @SerializedName(value = "success") val success: Boolean,
    @SerializedName(value = "user") val user: UserRemote? = null
)
