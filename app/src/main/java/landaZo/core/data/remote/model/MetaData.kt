/*
 * Gson model of message metadata, bound to snake_case JSON keys.
 */
package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Only appBundleId is required; displayName and replyTo default to null.
 */
internal data class MetaData(
    @SerializedName("display_name")
    val displayName: String? = null,
    @SerializedName("reply_to")
    val replyTo: Reply? = null,
    @SerializedName("app_bundle_id")
    val appBundleId: String
)
