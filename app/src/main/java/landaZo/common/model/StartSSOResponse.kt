package landaZo.common.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * codeA is nullable, so callers must handle a missing "code_a" value.
 */
data class StartSSOResponse(
    @field:JsonName("auto_complete")
    val autoComplete: Boolean,
    @field:JsonName("code_a")
    val codeA: String?,
    @field:JsonName("success")
    val success: Boolean
)
