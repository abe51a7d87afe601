package landaZo.common.model

import unnamed.JsonName

/**
 * Maps the JSON "success" field; the JsonName annotation targets the backing field.
 */
data class SsoWithJwtResponse(
    @field:JsonName("success")
    val success: Boolean
)
