package landaZo.common.model

import com.google.gson.annotations.SerializedName

/**
 * Holds the response of completing SSO.
 */
data class CompleteSSOResponse(
        @field:SerializedName("auto_complete") val autoComplete: Boolean,
        @field:SerializedName("network_id") val networkId: String,
        @field:SerializedName("success") val success: Boolean,
        @field:SerializedName("token") val token: String,
        @field:SerializedName("user_id") val userId: String?
)
