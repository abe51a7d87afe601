/*
 * Gson reads a single reference string from the JSON body into ShareLinkResponse.
 */
package landaZo.core.data.remote.model.responses

import com.google.gson.annotations.SerializedName

internal data class ShareLinkResponse(
    @SerializedName(value = "reference") val reference: String,
)
