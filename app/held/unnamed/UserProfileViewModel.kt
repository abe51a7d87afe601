/*
 * Holds a login screen's state: the shown user, flags for loading, submit and error taken from the
 * user provider, and the email check result. validateEmail stores the check result, and
 * submitLogin reads it before logging in with the user's trimmed name.
 */
package unnamed

import android.content.res.Resources

import androidx.lifecycle.viewModelScope

import com.nornera.mobile.android.feature.more.R

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class UserProfileScreenViewModel(
    userProfileUseCases: TextInputController,
    private val resources: Resources,
    private val userRepository: CompositionKey,
    private val validator: InputValidator2,
    private val loginUseCase: DataLoader,
    private val sessionManager: ProfileStore,
    private val errorEvents: ChannelHolder,
    private val userProvider: UserRepository,
    private val router: StateHolder10,
) : ClosableViewModel() {
    private val userState = userProfileUseCases.valueFlow

    /**
     * Local copy of the user, seeded from the use case's current value; both validateEmail and
     * submitLogin read the name from it.
     */
    private val userData: MutableStateFlow<AppUser?> = MutableStateFlow(userState.value)
    private val profileUserState = MutableStateFlow<ScreenState3>(ScreenState3.Loaded)

    private val validationState: MutableStateFlow<ValidationResult> = MutableStateFlow(ValidationResult.Valid)
    /**
     * Same instance as validationState, not a copy, so writes through emailState change
     * validationState too.
     */
    private val emailState = validationState

    /**
     * While profileUserState is Loaded the use case's user is shown, otherwise the local copy;
     * starting eagerly with userState.value gives user a value before anyone collects.
     */
    val user = combine(
        combine(userState, userData, ::Pair),
        profileUserState,
    ) { pair, state ->
        if (state is ScreenState3.Loaded) pair.first else pair.second
    }.stateIn(viewModelScope, SharingStarted.Eagerly, userState.value)

    val isLoading = userProvider.isLoading().stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val isSubmitEnabled = userProvider.isSubmitEnabled().stateIn(viewModelScope, SharingStarted.Eagerly, true)

    val isError = userProvider.isError().stateIn(viewModelScope, SharingStarted.Eagerly, false)

    suspend fun submitLogin(): Boolean {
        // Returns false without calling loginUseCase unless the last stored check result is
        // Invalid.
        if (emailState.value !is ValidationResult.Invalid) return false

        // A null user or null name posts a generic error and returns false; otherwise the name,
        // trimmed, is what gets sent.
        val email = userData.value?.name?.trim() ?: run {
            errorEvents.setValue(UiMessage.Text(MessageType.Error, UiText.Resource(R.string.generic_somethingWentWrong)))
            return false
        }

        return when (val result = loginUseCase.load(email)) {
            is DataLoader.Result.Success -> true
            is DataLoader.Result.Failure -> {
                // UserNotExist maps to the no-account message; any other error maps to the generic
                // authentication message.
                val message = when (result.error) {
                    ErrorType.UserNotExist -> R.string.page_auth_login_alert_noAccountForEmail
                    else -> R.string.component_auth_authenticationGenericError
                }

                errorEvents.setValue(UiMessage.Text(MessageType.Error, UiText.Resource(message)))
                false
            }
        }
    }

    fun validateEmail() {
        // A null user or name is validated as an empty string.
        val email = userData.value?.name.orEmpty()
        val validationResult = validator.validate(email)
        emailState.value = validationResult
    }
}
