/*
 * Drives an authentication screen: it exposes which sign-in methods to show for the current mode,
 * records an analytics event for each button click, and then either navigates to email
 * registration or runs a login through authRepository. A click is ignored while _isAuthInProgress
 * is true. The flag is raised before the login coroutine starts and lowered only on failure, which
 * showError turns into a snackbar. Offline clicks on the methods handled by the login branch
 * instead emit an AlertEvent on alerts. Separately, init calls navigator.close() whenever
 * featureFlags.imeVisibleFlow emits true.
 */
package unnamed

import com.nornera.mobile.android.feature.authentication.ui.R
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class AuthViewModel(
    private val navigator: ActivityLauncher,
    private val alertSink: ChannelHolder,
    private val socialAuthLauncher: ActivityAttachListener,
    private val authRepository: OrderStore,
    private val featureFlags: BettingFeatureFlags,
    private val activityProvider: ActivityProvider,
    private val networkMonitor: SignalSource,
    private val dispatchers: CoroutineDispatchers,
    private val resultListener: ResultListener,
    private val analytics: Analytics,
    private val settings: Builder,
    private val onLoggedIn: StateHolder,
    visibilityProvider: VisibilityProvider,
) : ClosableViewModel() {

    /**
     * When true, authMethods is empty in either mode, and login clicks are tracked under the
     * LoginWithEmail screen instead of Login.
     */
    private val forceShowEmailMethods = MutableStateFlow(false)

    private val initialized = AtomicBoolean(false)

    private val _isAuthInProgress = MutableStateFlow(false)
    private val isAuthInProgress = _isAuthInProgress

    private val alertEvents = EventEmitter<AlertEvent>()
    val alerts: SharedFlow<AlertEvent> = alertEvents.asSharedFlow()

    internal val mode = MutableStateFlow<AuthScreenMode>(AuthScreenMode.Registration)

    /**
     * Recomputed on every change of mode or forceShowEmailMethods, while
     * visibilityProvider.isFavorite and settings.platform are only read at that moment, so their
     * later changes show up with the next mode or flag change. Example: Registration with
     * isFavorite false and platform true gives [Email, Google, Facebook], and Login with
     * isFavorite true and platform false gives an empty list.
     */
    val authMethods: StateFlow<ImmutableList<AuthMethod>> = combine(
        mode,
        forceShowEmailMethods,
    ) { currentMode, forceEmail ->
        if (forceEmail) {
            return@combine persistentListOf<AuthMethod>()
        }
        persistentListOf<AuthMethod>().builder().apply {
            // Email is offered only outside Login mode, which matches the navigation below: it
            // acts on Email only during Registration.
            if (currentMode != AuthScreenMode.Login) {
                add(AuthMethod.Email)
            }

            if (!visibilityProvider.isFavorite) {
                add(AuthMethod.Google)
            }

            if (settings.platform) {
                add(AuthMethod.Facebook)
            }
        }.build()
    }.stateIn(
        scope = viewModelScope,
        started = PageEventSource.Defaults,
        initialValue = persistentListOf(),
    )

    init {
        viewModelScope.launch(dispatchers.io) {
            featureFlags.imeVisibleFlow.collectLatest { loggedIn ->
                if (loggedIn) {
                    navigator.close()
                }
            }
        }
    }

    fun onAuthButtonClick(authMethod: AuthMethod) {
        // Rejects repeat clicks while a login is running, so no analytics event is sent for them
        // either.
        if (isAuthInProgress.value) return
        val method = when (authMethod) {
            is AuthMethod.Google -> Analytics.Method.Google
            is AuthMethod.Email -> Analytics.Method.Email
            is AuthMethod.Facebook -> Analytics.Method.Facebook
        }
        // Analytics are sent before any navigation or network check, so clicks made while offline
        // are still tracked.
        when (mode.value) {
            AuthScreenMode.Registration -> {
                analytics.tracker.track(
                    name = "register_click",
                    properties = mapOf(
                        "screen_name" to Analytics.Screen.Registration.screenName,
                        "register_type" to method.value,
                    ),
                )
            }

            AuthScreenMode.Login -> {
                val screen = when {
                    forceShowEmailMethods.value -> Analytics.Screen.LoginWithEmail
                    else -> Analytics.Screen.Login
                }
                analytics.trackLogin(screen, method)
            }
        }

        when (authMethod) {
            is AuthMethod.Email -> {
                // In Login mode an Email click records analytics only and navigates nowhere.
                if (mode.value == AuthScreenMode.Registration) {
                    navigator.navigate(
                        NavigationEntry(
                            EmailRegistrationNavigation,
                            "EmailRegistration",
                            navigationOptions(defaultEnterTransition(), defaultExitTransition()),
                            null,
                        ),
                        true,
                    )
                }
            }

            is ResultProvider3 -> {
                // When offline, no login is attempted and the in-progress flag stays false. The
                // dialog event carries the method that was clicked.
                if (!networkMonitor.isActive) {
                    viewModelScope.launch(dispatchers.io) {
                        alertEvents.emit(AlertEvent.DisplayAlertDialog(authMethod))
                    }
                    return
                }
                // Set synchronously before the launch, so a second click that arrives before the
                // coroutine runs is already rejected by the guard at the top.
                _isAuthInProgress.update { true }
                viewModelScope.launch(dispatchers.io) {
                    if (authMethod is AuthMethod.Facebook) {
                        // For Facebook, the current activity is attached before
                        // authRepository.login is called.
                        socialAuthLauncher.onActivityAttached(activityProvider.activity)
                    }
                    when (val result = authRepository.login(authMethod.authSource)) {
                        is AuthResult.Success -> {
                            // On success the flag is not cleared, so the buttons stay blocked
                            // after onLoggedIn.release().
                            analytics.trackUser(result.userId)
                            onLoggedIn.release()
                        }

                        is AuthResult.Error -> {
                            _isAuthInProgress.update { false }
                            showError(result.errorType)
                        }

                        else -> {
                            _isAuthInProgress.update { false }
                            showError(error = AuthErrorType.Unknown)
                        }
                    }
                }
            }
        }
    }

    private fun showError(error: AuthErrorType) {
        // NoInternetConnection maps to null, so no snackbar is shown for it. EmailTaken gets its
        // own message, and every other error gets the generic one.
        val messageRes: Int? = when (error) {
            AuthErrorType.NoInternetConnection -> null

            AuthErrorType.EmailTaken -> R.string.page_auth_createAccount_alert_emailAlreadyInUse
            else -> R.string.component_auth_authenticationGenericError
        }
        messageRes?.let {
            alertSink.setListener(
                SnackbarMessage.LongMessage(type = SnackbarType.Error, message = TabName.Resource(it)),
            )
        }
    }

    sealed class AlertEvent {
        data class DisplayAlertDialog(val authMethod: AuthMethod) : AlertEvent()
    }

    private companion object {
        private fun mapAuthMode(mode: AuthScreenMode): Analytics.Screen {
            return when (mode) {
                AuthScreenMode.Registration -> Analytics.Screen.Registration
                AuthScreenMode.Login -> Analytics.Screen.Login
            }
        }
    }
}
