package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl

/**
 * Represents an app user.
 */
data class AppUser(
    val uuid: AppUuid,
    val name: String,
    val email: String,
    val imageUrl: ImageUrl,
)
