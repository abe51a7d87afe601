/*
 * Holds the sign-in screens' models: the two modes, the providers, the analytics events, the alert
 * toasts, the signed-in flag, the e-mail login form and the landing view model. LoginFormState
 * re-checks each field as it changes, and submit starts the e-mail sign-in in the caller's scope,
 * handing it the whole form with its services. AuthenticationLandingViewModel keeps the current
 * mode in authMode; the provider list follows that mode, and each tap logs an event under the
 * mode's screen name before it navigates.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.UserProfileChangeRequest
import com.nornera.mobile.android.feature.authentication.ui.R
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.time.Duration
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.viewModelScope
import org.koin.core.qualifier.named
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.State

/** Registration or login, with the prompt and the action of the link that switches to the other. */
enum class AuthScreenMode(@StringRes val promptRes: Int, @StringRes val actionRes: Int) {
    /**
     * Each mode's prompt and action point to the other mode: the registration screen's link reads
     * "already a user" and leads to login.
     */
    Registration(R.string.page_auth_alreadyAUser, R.string.component_auth_logIn),
    Login(R.string.page_auth_notAUserYet, R.string.component_auth_createAccount),
}

/** A sign-in provider with its name and icon. */
sealed class AuthMethod(val displayName: String, @DrawableRes val icon: Int) {
    /**
     * displayName is the "type" parameter that onProvider logs for a provider tap.
     */
    data object Apple : AuthMethod("Apple", R.drawable.ic_auth_apple)
    data object Google : AuthMethod("Google", R.drawable.ic_auth_google)
    data object Email : AuthMethod("Email", R.drawable.ic_auth_email)
}

/** Why a sign-in failed. */
enum class AuthError { UserNotExist, InvalidCredentials, EmailAlreadyUsed, WrongApp, Unknown }

data class UserId(val value: String)

/** The provider dialog: hidden, or shown for [method]. */
data class LoginResult(val isVisible: Boolean = false, val method: AuthMethod? = null)

/** The sign-in screens' analytics on the app's tracker. */
class AuthAnalytics(val tracker: Tracker) {
    /**
     * screenName is both the path that screenView tracks and the screen_name parameter of the
     * landing's and login form's click events.
     */
    enum class TrackingEvent(val screenName: String) {
        Registration("registration"),
        Login("login"),
    }

    enum class Screen(val value: String) {
        RegisterWithEmail("register_with_email"),
        EmailVerification("email_verification"),
    }

    fun screenView(event: TrackingEvent) = tracker.trackScreen(event.screenName, emptyMap())
}

/** The Firebase handles the app uses. */
class FirebaseServices {
    fun getAuth(): FirebaseAuth = FirebaseAuth.getInstance()

    /** The Google sign-in's client: this build's one Firebase project. */
    fun currentProvider(): AuthProvider = AuthProvider.Google
}

/** The account screens' auth calls go to FirebaseAuthenticationWrapper. */
typealias FirebaseAuthWrapper = FirebaseAuthenticationWrapper

/**
 * code() is the ordinal, so inserting or reordering entries changes the code reported for every
 * entry after the change.
 */
enum class AuthAnalyticsEvent : NonFatalErrorSource {
    ResetPasswordError, EmailPasswordRegistrationError, VerifyEmailError, UpdateUsernameError, SignInWithProvider, LogOut;

    override fun code(): Int = ordinal
}

/** The signed-in user's id, kept in the app's settings. */
class AccountRepository(private val preferences: SharedPreferences) {
    /**
     * A null userId is written as a null string, which SharedPreferences treats as removing
     * "user_id"; apply() saves asynchronously.
     */
    fun setUserId(userId: UserId?) = preferences.edit().putString("user_id", userId?.value).apply()
}

/** Shows an alert message to the user (a toast after the message's delay). */
class MessageProvider(private val context: Context) {
    /**
     * The toast is posted on the main looper after message.delay, so this may be called from any
     * thread. Only a duration above 2000 ms gives LENGTH_LONG: a LongMessage (3s) shows long, and
     * a custom 2s message shows short.
     */
    fun setListener(message: AlertMessage) {
        val text = message.message.text(context)
        val length = if (message.duration.inWholeMilliseconds > 2000) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        Handler(Looper.getMainLooper()).postDelayed({ Toast.makeText(context, text, length).show() }, message.delay.inWholeMilliseconds)
    }
}

enum class MessageType { Error }

/** An alert for [MessageProvider]: a long error message, or one with its own delay and length. */
sealed class AlertMessage {
    abstract val message: ItemName
    abstract val delay: Duration
    abstract val duration: Duration

    data class LongMessage(val messageType: MessageType, override val message: ItemName) : AlertMessage() {
        /**
         * Both values are parsed again on each read; a LongMessage always waits 200 ms and lasts 3
         * s.
         */
        override val delay: Duration get() = Duration.parse("200ms")
        override val duration: Duration get() = Duration.parse("3s")
    }

    data class CustomDurationMessage(override val message: ItemName, val startInterval: Duration, val totalLength: Duration) : AlertMessage() {
        override val delay: Duration get() = startInterval
        override val duration: Duration get() = totalLength
    }
}

/** Whether someone is signed in; a sign-in on the sign-in screens reports here. */
class SessionManager(auth: FirebaseAuth) {
    /**
     * Starts from whether Firebase has a current user when this is built; onLoggedIn only ever
     * sets it to true.
     */
    val loggedIn = MutableStateFlow(auth.currentUser != null)

    fun onLoggedIn() {
        loggedIn.value = true
    }
}

/**
 * Names that tell the e-mail validator binding from the password validator binding, since both
 * have the same InputValidator2 type.
 */
val EmailValidatorQualifier = named("email")
val PasswordValidatorQualifier = named("password")

/** The e-mail login form: its fields, their errors, and the sign-in it submits. */
class LoginFormState(
    private val scope: CoroutineScope,
    private val emailValidator: InputValidator2,
    private val passwordValidator: InputValidator2,
    val authService: AuthService,
    val userStore: AccountRepository,
    val channelHolder: MessageProvider,
    private val analytics: AuthAnalytics,
    val loginNavigator: SessionManager,
    val navigator: ScreenNavigator,
) {
    val email = mutableStateOf("")
    val password = mutableStateOf("")
    val emailError = mutableStateOf<Int?>(null)
    val passwordError = mutableStateOf<Int?>(null)
    val isLoading = mutableStateOf(false)
    // Recomputed whenever email or password changes; both validators must return Valid, so any
    // other state blocks submit even when no error text is shown.
    val isInputValid: State<Boolean> = derivedStateOf {
        emailValidator(email.value) == InputTextState.Valid && passwordValidator(password.value) == InputTextState.Valid
    }

    fun onEmailChanged(text: String) {
        email.value = text
        // Each keystroke replaces the field's error; errorOf gives text only for Empty, so a
        // non-empty but invalid value shows no message.
        emailError.value = errorOf(emailValidator(text))
    }

    fun onPasswordChanged(text: String) {
        password.value = text
        passwordError.value = errorOf(passwordValidator(text))
    }

    private fun errorOf(state: InputTextState): Int? =
        if (state == InputTextState.Empty) R.string.component_validation_fieldIsMandatory else null

    fun submit(resources: Resources, oauthResultLocked: Boolean) {
        // Returns early on invalid input or while a sign-in is loading, which stops a second tap
        // from starting a parallel sign-in and logging a second click.
        if (!isInputValid.value || isLoading.value) return
        analytics.tracker.logEvent("login_click", mapOf("screen_name" to AuthAnalytics.TrackingEvent.Login.screenName, "login_type" to "email"))
        // The coroutine gets this form itself, and reads its fields and services from it; it runs
        // in the scope passed in, not a scope owned by the form.
        scope.launch { LoginWithEmailCoroutine(this@LoginFormState, resources).loginWithEmail() }
    }

    fun onForgotPassword(oauthResultLocked: Boolean) {
        analytics.tracker.logEvent("forgot_password_click", mapOf("screen_name" to AuthAnalytics.TrackingEvent.Login.screenName))
        navigator.navigate(navigationAction(ResetPasswordDestination.id, "ResetPassword"), true)
    }

    // Clears the fields and their errors but leaves isLoading unchanged.
    fun reset() {
        email.value = ""
        password.value = ""
        emailError.value = null
        passwordError.value = null
    }

    /** Only the e-mail is kept across a restore, never the password. */
    fun toSaveable(): Any = email.value

    companion object {
        /**
         * Builds a new form whose only carried-over field is the e-mail; saved must be the String
         * that toSaveable returned, or the cast throws. The password and both errors start empty.
         */
        fun restore(
            saved: Any, scope: CoroutineScope, emailValidator: InputValidator2, passwordValidator: InputValidator2,
            authService: AuthService, userStore: AccountRepository, channelHolder: MessageProvider,
            analytics: AuthAnalytics, loginNavigator: SessionManager, navigator: ScreenNavigator,
        ) = LoginFormState(scope, emailValidator, passwordValidator, authService, userStore, channelHolder, analytics, loginNavigator, navigator)
            .apply { email.value = saved as String }
    }
}

/** The sign-in landing's state: registration or login, the connected providers and their dialog. */
class AuthenticationLandingViewModel(val analytics: AuthAnalytics, private val navigator: ScreenNavigator) : ViewModel() {
    val returnToEmailFlow = MutableStateFlow(false)
    val firstTimeEntry = AtomicBoolean(false)
    val authMode = MutableStateFlow(AuthScreenMode.Registration)
    val oauthInProgress: StateFlow<Boolean> = MutableStateFlow(false)

    /** The Firebase Auth of this build signs in by e-mail only: registration offers e-mail, login no provider. */
    val connectedProviders: StateFlow<ImmutableList<AuthMethod>> = authMode
        .map { if (it == AuthScreenMode.Login) persistentListOf() else persistentListOf<AuthMethod>(AuthMethod.Email) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, persistentListOf(AuthMethod.Email))

    private val _events = MutableSharedFlow<Event>(extraBufferCapacity = 1)
    val events: SharedFlow<Event> = _events

    sealed class Event {
        data class ShowProviderDialog(val method: AuthMethod) : Event()
    }

    fun onBack() {
        // The skip is logged under the screen name of the mode shown at the moment of the tap.
        analytics.tracker.logEvent("skip_click", mapOf("screen_name" to asEvent(authMode.value).screenName))
    }

    /** Logs the click for the mode being left, then switches and tracks the mode entered. */
    fun switchMode() {
        val left = authMode.value
        // Example: leaving Registration logs "already_a_user_click" with screen_name
        // "registration", then sets Login and tracks a screen view of "login".
        analytics.tracker.logEvent(
            if (left == AuthScreenMode.Registration) "already_a_user_click" else "not_a_user_click",
            mapOf("screen_name" to asEvent(left).screenName),
        )
        val entered = if (left == AuthScreenMode.Registration) AuthScreenMode.Login else AuthScreenMode.Registration
        authMode.value = entered
        analytics.screenView(asEvent(entered))
    }

    fun onProvider(method: AuthMethod) {
        analytics.tracker.logEvent("provider_click", mapOf("screen_name" to asEvent(authMode.value).screenName, "type" to method.displayName))
        // Only an Email tap in Registration mode navigates; any other tap, and every tap in Login
        // mode, is just logged.
        if (method == AuthMethod.Email && authMode.value == AuthScreenMode.Registration) {
            navigator.navigate(navigationAction(EmailRegistrationDestination.id, "EmailRegistration"), true)
        }
    }

    fun onProviderDialogDismissed() {}

    companion object {
        /**
         * The when covers every mode, so adding an AuthScreenMode fails to compile until it is
         * mapped here.
         */
        fun asEvent(mode: AuthScreenMode): AuthAnalytics.TrackingEvent = when (mode) {
            AuthScreenMode.Registration -> AuthAnalytics.TrackingEvent.Registration
            AuthScreenMode.Login -> AuthAnalytics.TrackingEvent.Login
        }
    }
}
