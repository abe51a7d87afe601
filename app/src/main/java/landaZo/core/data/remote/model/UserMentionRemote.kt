/*
 * Holds a user's display name, id, image id, online flag and user name. Gson maps each one from
 * its snake_case JSON key, and the key online is read into isOnline.
 */
package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

internal data class UserMentionRemote(
    @SerializedName("display_name") val displayName: String,
    @SerializedName("id") val id: String,
    @SerializedName("image_id") val imageId: String,
    @SerializedName("online") val isOnline: Boolean,
    @SerializedName("user_name") val userName: String
)
