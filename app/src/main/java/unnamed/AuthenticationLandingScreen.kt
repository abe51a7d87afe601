/*
 * Renders the combined login and registration screen. The entry composable reads the mode, OAuth
 * progress and connected providers from a Koin-supplied view model. It builds a saveable
 * email/password form state from injected services and hands both to LoginRegisterSwitch. That
 * composable chooses the title, the mode-switch prompt and either the login form or the benefit
 * list, then adds provider buttons and a confirmation dialog. User actions flow back up as
 * callbacks into the view model, while the provider dialog's state lives in the entry composable
 * and is cleared before each callback is forwarded.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.feature.authentication.ui.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.update
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import unnamed.CookieConsentDialog as ProviderDialog

val authProviders = persistentListOf(AuthMethod.Apple, AuthMethod.Google)
/**
 * startIsLogin decides which mode is pushed into the view model; oauthResultLocked additionally
 * sets returnToEmailFlow and hides the mode-switch prompt further down.
 */
@Composable
fun AuthenticationLandingScreen(startIsLogin: Boolean, oauthResultLocked: Boolean = false, forceModeSwitch: Boolean = false, showCloseButton: Boolean = false, viewModel: AuthenticationLandingViewModel = koinViewModel())
{
    // Keyed on the two flags only, so a changed startIsLogin alone does not restart the effect.
    // compareAndSet is evaluated first, so the first run always marks the entry as seen even when
    // a flag is also set. Example: on a later run with both flags false, compareAndSet returns
    // false and the mode the user switched to stays.
    LaunchedEffect(oauthResultLocked, forceModeSwitch) {
        // Only ever sets the flag to true here; nothing in this file clears it.
        if (oauthResultLocked) viewModel.returnToEmailFlow.update { true }

        // The requested mode is applied on the first entry or whenever a caller forces it
        if (viewModel.firstTimeEntry.compareAndSet(false, true) || oauthResultLocked || forceModeSwitch)
            viewModel.authMode.update { if (startIsLogin) AuthScreenMode.Login else AuthScreenMode.Registration }
    }


    // Reads authMode.value directly rather than collected state, so the event carries whatever
    // mode the flow holds when this block runs.
    ComposeRunner { viewModel.analytics.screenView(AuthenticationLandingViewModel.asEvent(viewModel.authMode.value)) }

    CloseButton(showIcon = showCloseButton) {}

    // The scope is tied to this composition, so coroutines the form starts with it are cancelled
    // when the screen leaves composition.
    val scope = rememberCoroutineScope()
    val emailValidator = koinInject<InputValidator2>(qualifier = EmailValidatorQualifier)
    val passwordValidator = koinInject<InputValidator2>(qualifier = PasswordValidatorQualifier)
    val authRepository = koinInject<AuthService>()
    val accountRepository = koinInject<AccountRepository>()
    val messageProvider = koinInject<MessageProvider>()
    val analytics = koinInject<AuthAnalytics>()
    val sessionManager = koinInject<SessionManager>()
    val navigator = koinInject<ScreenNavigator>(AuthNavigatorQualifier)

    // Services and the scope cannot be saved, so the Saver stores only the form's own data and
    // restore rebuilds the state with the current injected dependencies. The single constant null
    // input means the state is never reset by input changes.
    val loginState = rememberSaveable(
        null,
        saver = Saver<LoginFormState, Any>(
            save = { it.toSaveable() },
            restore = { saved -> LoginFormState.restore(saved, scope, emailValidator, passwordValidator, authRepository, accountRepository, messageProvider, analytics, sessionManager, navigator) }
        )
    ) { LoginFormState(scope, emailValidator, passwordValidator, authRepository, accountRepository, messageProvider, analytics, sessionManager, navigator) }

    // Reading the State value during composition makes the screen recompose when the form's
    // loading flag changes.
    val emailLocked = loginState.isLoading.value
    val oauthInProgress = viewModel.oauthInProgress.collectAsState()
    val authMode = viewModel.authMode.collectAsState()
    // One busy flag for both email submission and OAuth; it disables the top bar action, the
    // provider taps and the forgot-password link.
    val isBusy = rememberDerivedStateOf { loginState.isLoading.value || oauthInProgress.value }
    val selectedOAuth = viewModel.connectedProviders.collectAsState()
    // Holds the dialog's visibility and the method to confirm. It is filled from the view model's
    // ShowProviderDialog event and replaced with LoginResult() on confirm or dismiss.
    val providerDialog = remember { mutableStateOf(LoginResult()) }

    // A single collector for the composable's lifetime; the Unit key keeps it from restarting on
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.events.collect { event ->
            when (event) {
                is AuthenticationLandingViewModel.Event.ShowProviderDialog -> providerDialog.value = LoginResult(true, event.method)
            }
        }
    }

    AuthScaffold(
        false,
        {
            AuthTopBar(
                if (showCloseButton) AuthNavigationIcon.None else AuthNavigationIcon.Close,
                !isBusy.value,
                onNavigationClick = if (showCloseButton) { { viewModel.onBack() } } else null
            )
        }
    ) { padding ->
        Box(Modifier.padding(padding)) {
            // Both dialog callbacks replace the dialog state before calling into the view model.
            // That way, a fresh ShowProviderDialog emitted in response is not wiped by a reset
            // that runs afterwards.
            LoginRegisterSwitch(
                mode              = authMode.value,
                loginState        = loginState,
                onSwitchMode      = { viewModel.switchMode() },
                oauthConnected    = selectedOAuth.value,
                onProvider        = { viewModel.onProvider(it) },
                isBusy            = isBusy.value,
                emailChecking     = emailLocked,
                oauthInProgress   = oauthInProgress.value,
                oauthResultLocked = oauthResultLocked,
                providerDialog    = providerDialog.value,
                onDialogConfirm   = { method ->
                    providerDialog.value = LoginResult()
                    viewModel.onProvider(method)
                },
                onDialogDismiss   = {
                    providerDialog.value = LoginResult()
                    viewModel.onProviderDialogDismissed()
                },
            )
        }
    }
}

/**
 * Holds no state of its own apart from the last-tapped provider; everything else arrives as
 * parameters and leaves through the callbacks.
 */
@Composable
fun LoginRegisterSwitch(
    mode: AuthScreenMode,
    loginState: LoginFormState,
    onSwitchMode: () -> Unit,
    oauthConnected: ImmutableList<AuthMethod>,
    onProvider: (AuthMethod) -> Unit,
    isBusy: Boolean,
    emailChecking: Boolean,
    oauthInProgress: Boolean,
    oauthResultLocked: Boolean,
    providerDialog: LoginResult,
    onDialogConfirm: (AuthMethod) -> Unit,
    onDialogDismiss: () -> Unit)
{
    // These are Resources rather than a Context. The strings below are looked up inside remember
    // blocks, so they are rebuilt only when those blocks' keys change.
    val context = LocalContext.current.resources
    val bodyStyle = linkTextStyle()
    val emphasisStyle = LocalTextStyles.current.bodyEmphasis

    // No mode switch prompt while an OAuth result is locked in
    val signUpLinkString = remember(mode, oauthResultLocked) {
        // With a null prompt, ActionBanner gets no switch link at all. Otherwise, in Login mode,
        // the text is the prompt plus a trailing space in body style, followed by the action in
        // emphasis style.
        if (oauthResultLocked) null
        else buildAnnotatedString {
            withStyle(bodyStyle.toSpanStyle()) { append(context.getString(mode.promptRes) + " ") }
            withStyle(emphasisStyle.toSpanStyle()) { append(context.getString(mode.actionRes)) }
        }
    }

    // There are no keys, so the string and the styles captured at first composition are kept for
    // the life of this composable.
    val forgotPasswordString = remember {
        buildAnnotatedString {
            withStyle(bodyStyle.toSpanStyle()) { append(context.getString(R.string.page_auth_forgotPassword_question) + " ") }
            withStyle(emphasisStyle.toSpanStyle()) { append(context.getString(R.string.page_auth_forgotPassword_resetNow)) }
        }
    }

    val title = remember(mode) {
        when (mode)
        {
            AuthScreenMode.Login -> context.getString(R.string.component_auth_logIn)
            // The registration title is a format string filled with the product name, while the
            // login title is used as is.
            AuthScreenMode.Registration -> context.getString(R.string.page_auth_register_signUpForBestExperience, context.getString(R.string.product_name))
        }
    }

    // The form is reset before the mode flips, so typed values and errors do not carry over into
    // the other mode.
    ActionBanner(
        title,
        isBusy,
        signUpLinkString,
        onClick = {
            loginState.reset()
            onSwitchMode()
        })
    {
        Spacer(Modifier.height(32.dp))
        when (mode)
        {
            AuthScreenMode.Registration -> RegisterBenefits(oauthConnected)
            AuthScreenMode.Login -> AuthFormFieldsDefaults(
                loginState           = loginState,
                isBusy               = isBusy,
                emailChecking        = emailChecking,
                oauthResultLocked    = oauthResultLocked,
                forgotPasswordString = forgotPasswordString,
                oauthConnected       = oauthConnected)
        }

        if (oauthConnected.isNotEmpty())
        {
            Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Provider the user tapped last, so only its button shows progress
                var selectedProvider by remember { mutableStateOf<AuthMethod?>(null) }
                // rememberUpdatedState lets each derived state below, remembered per method, see
                // the latest oauthInProgress without being recreated. Example: after tapping
                // Google while OAuth runs, only Google's button spins and Apple's does not.
                val currentOauthInProgress by rememberUpdatedState(oauthInProgress)
                oauthConnected.forEach { method ->
                    val isLoading = rememberDerivedStateOf(method) { currentOauthInProgress && selectedProvider == method }
                    AuthButton(
                        method,
                        mode,
                        {
                            // Taps are ignored while busy. selectedProvider is set before
                            // onProvider so the spinner lands on the tapped button.
                            if (!isBusy)
                            {
                                selectedProvider = method
                                onProvider(method)
                            }
                        },
                        isLoading.value)
                }
            }
        }

        if (providerDialog.isVisible)
        {
            // Confirm forwards only when a method is set; with a null method it does nothing and
            // the dialog stays.
            ProviderDialog(
                { providerDialog.method?.let { onDialogConfirm(it) } },
                { onDialogDismiss() })
        }
    }
}

/**
 * Lays out email, password, the submit button, the forgot-password link and, when providers exist,
 * a divider and heading that lead into the provider buttons.
 */
@Composable
fun AuthFormFields(
    loginState: LoginFormState,
    isBusy: Boolean,
    emailChecking: Boolean,
    oauthResultLocked: Boolean,
    forgotPasswordString: AnnotatedString,
    oauthConnected: ImmutableList<AuthMethod>
)
{
    val focusManager = LocalFocusManager.current
    // These resources are passed to submit along with the OAuth lock flag.
    val context = LocalContext.current.resources

    AuthFormTextField(
        loginState.email.value,
        stringResource(R.string.page_auth_yourEmail),
        { loginState.onEmailChanged(it) },
        loginState.emailError.value,
        KeyboardOptions.Default.copy(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
        KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
        modifier = Modifier.fillMaxWidth()
    )

    Spacer(Modifier.height(ActionBannerSmallPadding))

    AuthPasswordTextField(
        loginState.password.value,
        stringResource(R.string.page_auth_yourPassword),
        { loginState.onPasswordChanged(it) },
        loginState.passwordError.value,
        KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
        KeyboardActions(onDone = { focusManager.clearFocus() }),
        Modifier.fillMaxWidth()
    )

    Spacer(Modifier.height(ActionBannerSmallPadding))

    // The button is enabled only when no email check is running and the form reports valid input.
    // Separately, canSubmit blocks presses while any work is busy, and the spinner follows the
    // email check.
    AuthButton(
        text = stringResource(R.string.component_auth_logIn),
        enabled = !emailChecking && loginState.isInputValid.value,
        onClick = { loginState.submit(context, oauthResultLocked) },
        canSubmit = !isBusy,
        showSpinner = emailChecking
    )

    Spacer(Modifier.height(24.dp))

    // The link is disabled while busy and tells the form whether an OAuth result is locked in.
    TextSurface(
        forgotPasswordString,
        LocalTextStyles.current.body,
        modifier = Modifier.clickable(enabled = !isBusy) { loginState.onForgotPassword(oauthResultLocked) },
        color = Color.White,
        textAlign = TextAlign.Center
    )

    val hasOtherProviders = oauthConnected.isNotEmpty()
    if (hasOtherProviders)
    {
        // Padding comes before background, so only the inner 2dp strip is coloured. The spacer is
        // 50dp tall in total, with 24dp of clear space above and below the line.
        Spacer(Modifier.padding(vertical = 24.dp).background(DividerColor).fillMaxWidth().height(2.dp))
        TextCompose(stringResource(R.string.page_auth_otherWaysToLogin), linkTextStyle(), color = Color.White, textAlign = TextAlign.Center)
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * Forwards every argument unchanged to AuthFormFields.
 */
@Composable
fun AuthFormFieldsDefaults(
    loginState: LoginFormState,
    isBusy: Boolean,
    emailChecking: Boolean,
    oauthResultLocked: Boolean,
    forgotPasswordString: AnnotatedString,
    oauthConnected: ImmutableList<AuthMethod>
)
{
    AuthFormFields(
        loginState           = loginState,
        isBusy               = isBusy,
        emailChecking        = emailChecking,
        oauthResultLocked    = oauthResultLocked,
        forgotPasswordString = forgotPasswordString,
        oauthConnected       = oauthConnected)
}

/**
 * Three benefit rows spaced 24dp apart. The extra 32dp gap is added only when provider buttons
 * follow.
 */
@Composable
fun RegisterBenefits(oauthConnected: ImmutableList<AuthMethod>)
{
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(24.dp))
    {
        BenefitRow(stringResource(R.string.page_auth_register_personalisedUpdates))
        BenefitRow(stringResource(R.string.page_auth_register_follow))
        BenefitRow(stringResource(R.string.page_auth_register_engageWithComments))
    }

    val hasOtherProviders = oauthConnected.isNotEmpty()
    if (hasOtherProviders) Spacer(Modifier.height(32.dp))
}

@Composable fun BenefitRow(text: String)
{
    Row(Modifier.fillMaxWidth()) {
        // A fixed 20 by 20dp star in the accent colour; the null contentDescription marks it as
        // decorative for accessibility services.
        DrawableIcon(R.drawable.ic_star_filled, IconSize.Fixed(20.dp, 20.dp), LocalColorScheme.current.accent, contentDescription = null)
        Spacer(Modifier.width(16.dp))
        // At least as tall as the icon so single lines stay centred next to it
        Box(Modifier.weight(1f).defaultMinSize(minHeight = 20.dp), contentAlignment = Alignment.CenterStart) {
            TextCompose(text, linkTextStyle(), color = Color.White)
        }
    }
}

/**
 * Both the prompt text and the benefit rows use the theme's body style through this function.
 */
@Composable fun linkTextStyle(): TextStyle = LocalTextStyles.current.body
