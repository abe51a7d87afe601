/*
 * Holds the current user; getUser hands back user.copy(), or null when no user is set.
 */
package unnamed

import landaZo.core.domain.model.User

class SharedUserStore(
    @JvmField val sharedPreferencesProvider: UserSession
) {
    @JvmField
    var user: User? = null

    fun getUser(): User? {
        return user?.copy()
    }
}
