/*
 * Gson maps the SSO start reply's snake_case JSON keys onto these fields; code_a may be absent.
 */
package landaZo.common.model

import com.google.gson.annotations.SerializedName

data class StartSSOResponse(
    @field:SerializedName("auto_complete")
    val autoComplete: Boolean,
    @field:SerializedName("code_a")
    val codeA: String?,
    @field:SerializedName("success")
    val success: Boolean
)
