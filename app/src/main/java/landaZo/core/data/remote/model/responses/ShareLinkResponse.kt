package landaZo.core.data.remote.model.responses

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Holds just one non-nullable String, read from the "reference" key.
 */
internal data class ShareLinkResponse(
    @JsonName(value = "reference") val reference: String,
)
