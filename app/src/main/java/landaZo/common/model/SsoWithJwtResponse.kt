package landaZo.common.model

import com.google.gson.annotations.SerializedName

/**
 * Maps the JSON "success" field; the SerializedName annotation targets the backing field.
 */
data class SsoWithJwtResponse(
    @field:SerializedName("success")
    val success: Boolean
)
