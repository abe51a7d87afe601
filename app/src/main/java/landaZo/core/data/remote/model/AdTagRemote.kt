/*
 * Holds one ad tag read by Gson from JSON, each property bound to its SerializedName key.
 */
package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Any property may be null.
 */
data class AdTagRemote(
    @SerializedName("code") val code: String?,
    @SerializedName("component") val component: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("server") val server: String?,
    @SerializedName("size") val size: AdTagSizeRemote?,
    @SerializedName("type") val type: String?
)
