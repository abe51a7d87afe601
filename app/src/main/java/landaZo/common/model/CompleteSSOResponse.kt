package landaZo.common.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Holds the response of completing SSO.
 */
data class CompleteSSOResponse(
        @field:JsonName("auto_complete") val autoComplete: Boolean,
        @field:JsonName("network_id") val networkId: String,
        @field:JsonName("success") val success: Boolean,
        @field:JsonName("token") val token: String,
        @field:JsonName("user_id") val userId: String?
)
