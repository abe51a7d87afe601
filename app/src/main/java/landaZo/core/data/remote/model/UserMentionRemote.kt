package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * The JSON key online maps to isOnline. The other keys map from snake_case names.
 */
internal data class UserMentionRemote(
    @JsonName("display_name") val displayName: String,
    @JsonName("id") val id: String,
    @JsonName("image_id") val imageId: String,
    @JsonName("online") val isOnline: Boolean,
    @JsonName("user_name") val userName: String
)
