/*
 * Holds one user from an online or typing entry, mapping snake_case JSON keys to camelCase
 * properties.
 */
package landaZo.core.data.remote.model.realtime

import com.google.gson.annotations.SerializedName

/**
 * Only registered is non-nullable.
 */
data class RealtimeUserRemote(
    @SerializedName("user_id")
    val userId: String?,
    @SerializedName("display_name")
    val displayName: String?,
    @SerializedName("user_name")
    val userName: String?,
    @SerializedName("registered")
    val registered: Boolean,
    @SerializedName("image_id")
    val imageId: String?
)
