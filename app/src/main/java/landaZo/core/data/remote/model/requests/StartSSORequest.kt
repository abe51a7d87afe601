/*
 * Carries spot_id and an optional secret, which Gson keys by its field name.
 */
package landaZo.core.data.remote.model.requests

import com.google.gson.annotations.SerializedName

internal data class StartSSORequest(
    @SerializedName("spot_id")
    val spotId: String,
    val secret: String? = null
)
