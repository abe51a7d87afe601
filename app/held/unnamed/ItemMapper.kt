/*
 * Maps a nullable UserProfileResponse to an AppUser. A null input gives null.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl

object ItemMapper {
    @JvmStatic
    fun toModel(profile: UserProfileResponse?): AppUser? = when {
        profile != null -> {
            // A missing username or email becomes an empty string. The image URL always ends with
            // "?height=500": a photo URI of "p" gives "p?height=500", and a null URI gives just
            // "?height=500".
            AppUser(
                id = UserUuid(profile.getUserId()),
                username = profile.getUsername() ?: "",
                email = profile.getEmail() ?: "",
                profileImage = ImageUrl("${profile.getPhotoUri()?.toString() ?: ""}?height=500")
            )
        }
        else -> null
    }
}
