/*
 * Runs the create-account flow for email registration, and only when emailState is false on entry.
 * It sets emailState to true, logs a click event, and sends the trimmed email and the password to
 * the repository. On success it tracks the verification screen and sets passwordState; on error it
 * hands an alert message to validator. After either branch, emailState is set back to false.
 */
package unnamed

import com.nornera.mobile.android.feature.authentication.ui.R

suspend fun EmailRegistrationScreenViewModel.createAccount(
    email: String,
    password: String,
) {
    if ( !emailState.value ) {
        // The compare-and-set loop retries until it has written true, so the flag ends up true
        // even if another write lands in between.
        while ( !emailState.compareAndSet(
                expect = emailState.value,
                update = true,
            ) ) {
        }
        source.tracker.logEvent(
            "create_account_click",
            mapOf(
                "screen_name" to AuthAnalytics.Screen.RegisterWithEmail.value,
            ),
        )
        val request = CreateEmailAccountPayload(
            email.trim(),
            password,
        )
        val result = repository.login( request )
        when ( result ) {
            is AuthRepository.AuthResult.Success -> {
                source.tracker.trackScreen( AuthAnalytics.Screen.EmailVerification.value, emptyMap() )
                while ( !passwordState.compareAndSet(
                        expect = passwordState.value,
                        update = true,
                    ) ) {
                }
            }
            is AuthRepository.AuthResult.Error -> {
                // EmailAlreadyUsed gets its own message; every other error maps to the generic
                // authentication error string.
                val message = when ( result.error ) {
                    AuthError.EmailAlreadyUsed -> {
                        ItemName.Resource(
                            R.string.page_auth_createAccount_alert_emailAlreadyInUse,
                        )
                    }
                    else -> {
                        ItemName.Resource(
                            R.string.component_auth_authenticationGenericError,
                        )
                    }
                }
                validator.setListener(
                    AlertMessage.LongMessage(
                        MessageType.Error,
                        message,
                    ),
                )
            }
        }
        while ( !emailState.compareAndSet(
                expect = emailState.value,
                update = false,
            ) ) {
        }
    }
}
