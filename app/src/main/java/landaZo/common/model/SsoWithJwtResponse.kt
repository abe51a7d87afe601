package landaZo.common.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Maps the JSON "success" field; the JsonName annotation targets the backing field.
 */
data class SsoWithJwtResponse(
    @field:JsonName("success")
    val success: Boolean
)
