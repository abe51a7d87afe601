package unnamed

/**
 * Closed set: either SSO-logged-in with a user id, or guest.
 */
sealed class LoginState {
    data class SSOLoggedIn(
        val userId: String,
    ) : LoginState()

    data object Guest : LoginState()
}
