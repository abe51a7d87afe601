package unnamed

/**
 * Closed set: SSO-logged-in with a user id, guest, or the SDK's login status as the authorization repository
 * posts it (LOGGEDIN, LOGOUT, PENDING_LOGIN while an SSO runs).
 */
sealed class LoginState {
    data class SSOLoggedIn(
        val userId: String,
    ) : LoginState()

    data object Guest : LoginState()

    data object LOGGEDIN : LoginState()

    data object LOGOUT : LoginState()

    data object PENDING_LOGIN : LoginState()
}
