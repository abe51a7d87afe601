/*
 * Runs an email login for a login form. It sets the loading flag and sends the trimmed email and
 * raw password to the auth service. On success it stores the user id and calls onLoggedIn, posting
 * an alert first if the account is unverified. On an error result it posts an alert chosen by the
 * error. The loading flag is cleared at the end.
 */
package unnamed

import android.content.res.Resources
import com.nornera.mobile.android.feature.authentication.ui.R
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

internal class LoginWithEmailCoroutine(
    private val state: LoginFormState,
    private val resources: Resources,
) {

    suspend fun loginWithEmail() {
        state.isLoading.value = true

        // Only the email is trimmed. The password is sent exactly as typed, so leading or trailing
        // spaces stay part of it.
        val payload = LoginWithEmailPayload(
            email = state.email.value.trim(),
            password = state.password.value,
        )

        val loginResult = state.authService.login(payload)

        when (loginResult) {
            is AuthService.AuthResult.Success -> {
                // An unverified login still counts as success: the alert is posted, then the user
                // id is stored and onLoggedIn runs anyway.
                if (!loginResult.isVerified) {
                    // The alert text joins the not-verified string and the check-inbox string with
                    // a single space.
                    state.channelHolder.setListener(
                        message = AlertMessage.LongMessage(
                            messageType = MessageType.Error,
                            message = ItemName.Text(
                                resources.getString(R.string.page_auth_login_alert_emailNotVerified) +
                                    " " +
                                    resources.getString(
                                        R.string.component_auth_alert_checkInboxToVerify,
                                    ),
                            ),
                        ),
                    )
                }

                // The user id is stored before onLoggedIn is called.
                state.userStore.setUserId(userId = loginResult.userId)
                state.loginNavigator.onLoggedIn()
            }
            is AuthService.AuthResult.Error -> {
                val error = loginResult.error

                state.channelHolder.setListener(
                    message = if (error == AuthError.WrongApp) {
                        // WrongApp gets its own alert with custom timing: a 200 ms start interval
                        // and an 8 s total length, with no message type set.
                        AlertMessage.CustomDurationMessage(
                            message = ItemName.Resource(R.string.page_auth_login_alert_wrongAppError),
                            startInterval = 200.milliseconds,
                            totalLength = 8.seconds,
                        )
                    } else {
                        // All other errors share a long error alert. InvalidCredentials and
                        // UserNotExist get their own texts. Any other error gets the generic
                        // authentication text.
                        AlertMessage.LongMessage(
                            messageType = MessageType.Error,
                            message = ItemName.Resource(
                                when (error) {
                                    AuthError.InvalidCredentials ->
                                        R.string.page_auth_login_alert_passwordEmailError
                                    AuthError.UserNotExist ->
                                        R.string.page_auth_login_alert_noAccountForEmail
                                    else ->
                                        R.string.component_auth_authenticationGenericError
                                },
                            ),
                        )
                    },
                )
            }
        }

        // Both result branches return normally, so this line runs after either one.
        state.isLoading.value = false
    }
}
