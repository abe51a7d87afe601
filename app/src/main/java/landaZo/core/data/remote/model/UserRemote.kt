package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * A user as the comments gateway sends it (conversation users, comment authors, SSO results).
 */
data class UserRemote internal constructor(
    @SerializedName("display_name") val displayName: String?,
    @SerializedName("id") val id: String,
    @SerializedName("image_id") val imageId: String?,
    @SerializedName("is_admin") val isAdmin: Boolean,
    @SerializedName("is_journalist") val isJournalist: Boolean,
    @SerializedName("is_moderator") val isModerator: Boolean,
    @SerializedName("is_community_moderator") val isCommunityModerator: Boolean,
    @SerializedName("is_super_admin") val isSuperAdmin: Boolean,
    @SerializedName("registered") val registered: Boolean,
    @SerializedName("user_name") val userName: String?,
    @SerializedName("online") val online: Boolean,
    @SerializedName("token_expiration") val tokenExpiration: Long?,
    @SerializedName("sso_data") internal val ssoData: SSODataRemote?,
    @SerializedName("sso_primary_key") val ssoPrimaryKey: String?,
    @SerializedName("is_muted") val isMuted: Boolean
)
