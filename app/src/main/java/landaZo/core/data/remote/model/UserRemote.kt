package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * A user as the comments gateway sends it (conversation users, comment authors, SSO results).
 */
data class UserRemote internal constructor(
    @JsonName("display_name") val displayName: String?,
    @JsonName("id") val id: String,
    @JsonName("image_id") val imageId: String?,
    @JsonName("is_admin") val isAdmin: Boolean,
    @JsonName("is_journalist") val isJournalist: Boolean,
    @JsonName("is_moderator") val isModerator: Boolean,
    @JsonName("is_community_moderator") val isCommunityModerator: Boolean,
    @JsonName("is_super_admin") val isSuperAdmin: Boolean,
    @JsonName("registered") val registered: Boolean,
    @JsonName("user_name") val userName: String?,
    @JsonName("online") val online: Boolean,
    @JsonName("token_expiration") val tokenExpiration: Long?,
    @JsonName("sso_data") internal val ssoData: SSODataRemote?,
    @JsonName("sso_primary_key") val ssoPrimaryKey: String?,
    @JsonName("is_muted") val isMuted: Boolean
)
