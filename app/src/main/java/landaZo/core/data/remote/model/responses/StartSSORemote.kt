package landaZo.core.data.remote.model.responses

import landaZo.core.data.remote.model.UserRemote
import com.google.gson.annotations.SerializedName as JsonName

/**
 * code_a may be null even when success is true; user defaults to null.
 */
internal data class StartSSORemote(
    @JsonName(value = "auto_complete") val autoComplete: Boolean,
    @JsonName(value = "code_a") val codeA: String?,
    @JsonName(value = "success") val success: Boolean,
    @JsonName(value = "user") val user: UserRemote? = null
)
