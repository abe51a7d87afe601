package landaZo.common.model

import unnamed.LoginState

/**
 * Wraps a single LoginState; unlike the SSO responses, it declares no SerializedName.
 */
data class UserStatusResponse(
    val userStatus: LoginState
)
