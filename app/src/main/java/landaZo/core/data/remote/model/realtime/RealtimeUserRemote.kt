package landaZo.core.data.remote.model.realtime

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Only registered is non-null; every string field may be null.
 */
data class RealtimeUserRemote(
    @JsonName("user_id")
    val userId: String?,
    @JsonName("display_name")
    val displayName: String?,
    @JsonName("user_name")
    val userName: String?,
    @JsonName("registered")
    val registered: Boolean,
    @JsonName("image_id")
    val imageId: String?
)
