package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Only appBundleId lacks a default, so every caller must supply it.
 */
internal data class MetaData(
    @JsonName("display_name")
    val displayName: String? = null,
    @JsonName("reply_to")
    val replyTo: Reply? = null,
    @JsonName("app_bundle_id")
    val appBundleId: String
)
