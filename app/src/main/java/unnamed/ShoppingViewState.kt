/*
 * Holds the e-mail input as Compose state, revalidates it on every change, and derives the error
 * message and the submit check from it. trySendResetPasswordEmail sends through authService on
 * scope, guarded by loadingFlag. On success it sets refreshFlag, which isRefreshing reports.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import com.nornera.mobile.android.feature.authentication.ui.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The reset-password page's state: the e-mail, its validation, the request and whether the e-mail went out. */
class ShoppingViewState(
    val scope: CoroutineScope,
    val dataSource: InputValidator2,
    val messages: MessageProvider,
    val authService: FirebaseAuthWrapper,
    val navigator: ScreenNavigator,
) {

    val searchQuery: MutableState<String> = mutableStateOf("")
    val uiState: MutableState<ValidationResult> = mutableStateOf(ValidationResult.Valid)
    private val loadingFlag = mutableStateOf(false)

    fun isRefreshing(): Boolean = refreshFlag.value
    private val refreshFlag = mutableStateOf(false)

    /**
     * Resource id of the validation error message, or null while the input is valid.
     */
    val lazyState: State<Int?> = derivedStateOf {
        (uiState.value as? ValidationResult.ErrorResult)?.messageResId
    }

    val email: State<String> get() = searchQuery
    val isLoading: State<Boolean> get() = loadingFlag
    /**
     * Also false for blank text such as spaces, even when validate returned Valid.
     */
    val isEmailValid: State<Boolean> = derivedStateOf { searchQuery.value.isNotBlank() && uiState.value == ValidationResult.Valid }
    val emailFieldState: State<Int?> get() = lazyState

    fun onEmailChanged(text: String) {
        searchQuery.value = text
        uiState.value = validate(text)
    }

    /**
     * Only the validator's Empty result is an error; every other InputTextState counts as valid.
     */
    fun validate(email: String): ValidationResult = when (dataSource(email)) {
        InputTextState.Empty -> ValidationResult.ErrorResult.FieldIsMandatory
        else -> ValidationResult.Valid
    }

    fun resetPassword() = trySendResetPasswordEmail()

    /** Sends the reset e-mail once; a failure shows the generic error and the form stays. */
    fun trySendResetPasswordEmail() {
        // Ignores a call while a request is running or the input is invalid, so repeated taps
        // during a request send only one.
        if (loadingFlag.value || !isEmailValid.value) return
        loadingFlag.value = true
        scope.launch {
            // Sends the trimmed address; success sets refreshFlag and failure posts a long error
            // message.
            when (authService.sendPasswordResetEmail(searchQuery.value.trim())) {
                FirebaseAuthenticationWrapper.EmailResult.Success -> refreshFlag.value = true
                is FirebaseAuthenticationWrapper.EmailResult.Failure -> messages.setListener(
                    AlertMessage.LongMessage(MessageType.Error, ItemName.Resource(R.string.component_auth_authenticationGenericError)),
                )
            }
            // Cleared after either result, which allows sending again.
            loadingFlag.value = false
        }
    }

    /** After the e-mail went out: back to the sign-in landing, on login. */
    fun logIn() = navigator.navigate(NavigationViewTypes.loginRoute(showLogin = true, isFromAd = false), true)
}
