/*
 * Gson model of an ad configuration response; every field is nullable, so keys absent from the
 * JSON are left null.
 */
package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

data class AdConfigRemote(
    @SerializedName("geo") val geo: String?,
    @SerializedName("monetization_id") val monetizationId: String?,
    @SerializedName("success") val success: Boolean?,
    @SerializedName("tags") val tags: List<AdTagRemote>?
)
