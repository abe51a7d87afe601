package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every field is nullable; callers must handle any absent tag property.
 */
data class AdTagRemote(
    @JsonName("code") val code: String?,
    @JsonName("component") val component: String?,
    @JsonName("id") val id: String?,
    @JsonName("name") val name: String?,
    @JsonName("server") val server: String?,
    @JsonName("size") val size: AdTagSizeRemote?,
    @JsonName("type") val type: String?
)
