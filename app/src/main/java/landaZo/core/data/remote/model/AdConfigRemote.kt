package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every field is nullable, so missing JSON keys become null rather than failing.
 */
data class AdConfigRemote(
    @JsonName("geo") val geo: String?,
    @JsonName("monetization_id") val monetizationId: String?,
    @JsonName("success") val success: Boolean?,
    @JsonName("tags") val tags: List<AdTagRemote>?
)
