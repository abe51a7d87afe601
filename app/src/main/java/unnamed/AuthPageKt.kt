/*
 * Builds the email registration and login screen in Compose. AuthScreen creates a saveable
 * UiStateHolder with two injected validators and collects two view-model flows into isVerifying
 * and isLogin. It passes these and the view-model actions to AuthForm. AuthForm switches between
 * two modes. Registration shows credential fields, a terms checkbox and a create-account button.
 * Login shows a verification message and a login button. Field edits go to UiStateHolder
 * callbacks, while button, banner and link taps reach the view model.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import com.nornera.mobile.android.feature.authentication.ui.R
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import androidx.compose.material.Text

@Composable
fun AuthForm(
    onCreateAccount: () -> Unit,
    onLogin: (Boolean) -> Unit,
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    state: UiStateHolder,
    isVerifying: Boolean,
    isLogin: Boolean,
) {
    // Resources are captured here because the remember blocks below cannot make composable calls
    // such as stringResource.
    val context = LocalContext.current
    val resources = context.resources

    val style = bodyTextStyle()
    val loginStyle = LocalTextStyles.current.bodyEmphasis

    // Only registration mode gets the two-span "already a user" text, in body style with a
    // trailing space followed by the emphasis style. Login mode passes null to the banner. Keyed
    // only on isLogin, it is rebuilt only when the mode flips.
    val alreadyUserText: AnnotatedString? =
        remember(isLogin) {
            if (!isLogin) {
                buildAnnotatedString {
                    withStyle(style = style.toSpanStyle()) {
                        append(resources.getString(R.string.page_auth_alreadyAUser) + " ")
                    }
                    withStyle(style = loginStyle.toSpanStyle()) {
                        append(resources.getString(R.string.component_auth_logIn))
                    }
                }
            } else {
                null
            }
        }

    // Registration formats its header with the product name, while login uses a fixed completion
    // message.
    val header: String =
        remember(isLogin) {
            if (!isLogin) {
                resources.getString(
                    R.string.page_auth_register_createAppAccount,
                    resources.getString(R.string.product_name),
                )
            } else {
                resources.getString(R.string.page_auth_completeRegistration)
            }
        }

    // Login mode pairs the login label with onLogin(true). Registration pairs the create-account
    // label with onCreateAccount, the same action the Done key triggers.
    val (buttonText, buttonAction) =
        remember(isLogin) {
            if (isLogin) {
                Pair(
                    resources.getString(R.string.component_auth_logIn),
                    { onLogin(true) },
                )
            } else {
                Pair(
                    resources.getString(R.string.component_auth_createAccount),
                    onCreateAccount,
                )
            }
        }

    val isLoading = state.loadStatusState.value
    // && binds tighter than ||, so this is isLogin || (!isVerifying && loadStatus). Login mode is
    // always enabled. In registration, for example, isVerifying false with loadStatus true enables
    // the button, and isVerifying true disables it.
    val buttonEnabled =
        remember(isLoading, isLogin, isVerifying) {
            isLogin || !isVerifying && state.loadStatusState.value
        }

    // The banner tap requests login with false, unlike the main button in login mode, which passes
    // true.
    val onPrimaryClick =
        remember(onLogin) {
            {
                onLogin(false)
            }
        }

    // The banner is primary only while verifying.
    ActionBanner(
        text = header,
        isPrimary = isVerifying,
        annotatedText = alreadyUserText,
        onClick = onPrimaryClick,
    ) {
        // Top spacing is 24dp in login mode and LARGE_PADDING in registration.
        Spacer(modifier = Modifier.height(if (isLogin) 24.dp else LARGE_PADDING.dp))
        // Login mode shows two centred messages in place of input fields, the first formatted with
        // the product name.
        if (isLogin) {
            Text(
                text =
                    stringResource(
                        R.string.page_auth_verifyEmailMessagePartOne,
                        stringResource(R.string.product_name),
                    ),
                style = bodyTextStyle(),
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.primary,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(32.dp))
            Text(
                text = stringResource(R.string.page_auth_verifyEmailMessagePartTwo),
                style = bodyTextStyle(),
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.primary,
                textAlign = TextAlign.Center,
            )
        } else {
            CredentialFields(onCreateAccount, state)
            Spacer(modifier = Modifier.height(16.dp))
            TermsText(state, onTermsClick, onPrivacyClick)
        }

        // Gap above the button is 32dp in login mode and 16dp in registration.
        Spacer(modifier = Modifier.height(if (isLogin) 32.dp else 16.dp))
        // While verifying, the button shows a spinner and canSubmit is false.
        AuthButton(
            text = buttonText,
            enabled = buttonEnabled,
            onClick = buttonAction,
            canSubmit = !isVerifying,
            showSpinner = isVerifying,
        )
    }
}

/**
 * Lays out three fields spaced by ActionBannerSmallPadding. Each field reads its value and error
 * from its own state-holder property and forwards edits to the matching change callback. Next
 * moves focus down one field, and Done on the last field submits.
 */
@Composable
fun CredentialFields(onCreateAccount: () -> Unit, state: UiStateHolder) {
    val focusManager = LocalFocusManager.current

    Column(verticalArrangement = Arrangement.spacedBy(ActionBannerSmallPadding)) {
        // The email field takes its value from searchQueryState and its error from sortOrderState,
        // and uses the email keyboard.
        AuthFormTextField(
            value = state.searchQueryState.value,
            label = stringResource(R.string.page_auth_yourEmail),
            error = state.sortOrderState.value,
            onValueChange = { state.onEmailChange(it) },
            keyboardOptions =
                KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Next,
                ),
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
            modifier = Modifier.fillMaxWidth(),
        )

        // The password value comes from the plain message property, not from a state object.
        AuthPasswordTextField(
            value = state.message,
            label = stringResource(R.string.page_auth_yourPassword),
            error = state.errorState.value,
            onValueChange = { state.onPasswordChange(it) },
            keyboardOptions =
                KeyboardOptions.Default.copy(
                    imeAction = ImeAction.Next,
                ),
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
            modifier = Modifier.fillMaxWidth(),
        )

        // The confirm field's Done releases focus first and then calls onCreateAccount, matching
        // the registration button.
        AuthPasswordTextField(
            value = state.selectedIdState.value,
            label = stringResource(R.string.page_auth_createAccount_confirmPassword),
            error = state.refreshingState.value,
            onValueChange = { state.onConfirmPasswordChange(it) },
            keyboardOptions =
                KeyboardOptions.Default.copy(
                    imeAction = ImeAction.Done,
                ),
            keyboardActions =
                KeyboardActions(onDone = {
                    focusManager.clearFocus()
                    onCreateAccount()
                }),
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * Builds the consent row. A format string embeds the terms and privacy phrases, and each phrase's
 * character range is located with indexOf. Each found range is annotated with "terms" or "privacy"
 * and styled as a link, and taps are dispatched by annotation item.
 */
@Composable
fun TermsText(
    state: UiStateHolder,
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit,
) {
    val errorColor = AppPalette.error
    val termsOfUse = stringResource(R.string.page_auth_termsOfUse)
    val privacyPolicy = stringResource(R.string.generic_privacyPolicy)
    val termsAndConditions =
        stringResource(
            R.string.generic_termsAndConditions_android,
            termsOfUse,
            privacyPolicy,
        )
    val termsOfUseStart = termsAndConditions.indexOf(termsOfUse)
    val termsOfUseEnd = termsOfUseStart + termsOfUse.length
    val privacyPolicyStart = termsAndConditions.indexOf(privacyPolicy)
    val privacyPolicyEnd = privacyPolicyStart + privacyPolicy.length

    Column(modifier = Modifier.padding(horizontal = 8.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The checkbox turns the error colour while state.loading is true.
            val checkboxColor =
                if (state.loading.value) {
                    errorColor
                } else {
                    AppPalette.localColors.current.uncheckedColor
                }
            // Tapping the checkbox toggles acceptance through the state holder, and the checkbox
            // displays state.termsAccepted.
            val checkboxModifier = Modifier.clickable { state.toggleTermsAccepted() }
            AppCheckbox(
                state.termsAccepted,
                24.dp,
                AppCheckboxColors(
                    AppPalette.localColors.current.checkmarkColor,
                    checkboxColor,
                    checkboxColor,
                ),
                checkboxModifier,
                false,
            )
            Spacer(modifier = Modifier.width(6.dp))

            val annotatedText =
                buildAnnotatedString {
                    append(termsAndConditions)

                    // start >= 0 skips a missing phrase. end > start skips an empty one, since
                    // indexOf("") returns 0 and gives an empty range.
                    if (termsOfUseStart >= 0 && termsOfUseEnd > termsOfUseStart) {
                        // The tag is empty for both ranges, so the click handler tells them apart
                        // by item alone.
                        addStringAnnotation(tag = "", annotation = "terms", start = termsOfUseStart, end = termsOfUseEnd)
                        addStyle(termsTextStyle(), termsOfUseStart, termsOfUseEnd)
                    }
                    if (privacyPolicyStart >= 0 && privacyPolicyEnd > privacyPolicyStart) {
                        addStringAnnotation(tag = "", annotation = "privacy", start = privacyPolicyStart, end = privacyPolicyEnd)
                        addStyle(termsTextStyle(), privacyPolicyStart, privacyPolicyEnd)
                    }
                }

            val textStyle =
                withPlatformStyle(
                    LocalTextStyles.current.footnote.copy(color = AppColors.primary),
                )

            // Takes the first annotation covering the tapped offset. Taps outside both ranges
            // match neither branch and do nothing.
            val onTextClick: (Int) -> Unit =
                remember(annotatedText, onTermsClick, onPrivacyClick) {
                    { offset ->
                        val item = annotatedText.getStringAnnotations(offset, offset).firstOrNull()?.item
                        when (item) {
                            "terms" -> onTermsClick()
                            "privacy" -> onPrivacyClick()
                        }
                    }
                }

            ClickableText(
                text = annotatedText,
                style = textStyle,
                onClick = onTextClick,
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        // The divider uses the same state.loading flag as the checkbox, so both show the error
        // colour together.
        AppDivider(
            color = if (state.loading.value) errorColor else AppColors.outline,
        )
    }
}

/**
 * Link span style: primary colour, bold and underlined.
 */
@Composable
fun termsTextStyle(): SpanStyle =
    SpanStyle(
        color = AppColors.primary,
        fontWeight = FontWeight.Bold,
        textDecoration = TextDecoration.Underline,
    )

@Composable
fun bodyTextStyle(): TextStyle {
    return LocalTextStyles.current.body
}

/**
 * The view model comes from Koin unless a caller supplies one.
 */
@Composable
fun AuthScreen(viewModel: EmailRegistrationScreenViewModel = koinViewModel()) {
    // The two validators are distinguished only by their Koin qualifiers.
    val emailValidator = koinInject<InputValidator2>(qualifier = EmailValidatorQualifier)
    val passwordValidator = koinInject<InputValidator2>(qualifier = PasswordValidatorQualifier)
    // The saver stores only holder.save() output. Restoring builds a fresh holder with the newly
    // injected validators and then applies the saved data. The trailing lambda creates the holder
    // when nothing was saved.
    val state =
        rememberSaveable(
            null,
            saver =
                Saver(
                    save = { holder: UiStateHolder -> holder.save() },
                    restore = { saved ->
                        UiStateHolder(emailValidator, passwordValidator).apply { restore(saved) }
                    },
                ),
        ) { UiStateHolder(emailValidator, passwordValidator) }
    // emailState drives isVerifying and passwordState drives isLogin.
    val isVerifying = viewModel.emailState.collectAsState()
    val isLogin = viewModel.passwordState.collectAsState()

    // The current view is handed to viewModel.login with every login request.
    val view = LocalView.current

    AuthScaffold(
        false,
        {
            // The back bar gets !isVerifying as its second argument, and a remembered no-op lambda
            // in login mode or null in registration.
            NavigationTopBar(
                NavigationIconType.Back,
                !isVerifying.value,
                if (isLogin.value) remember { {} } else null,
            )
        },
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
            // onLogin forwards the button's or banner's flag together with the view, and
            // onCreateAccount passes the whole state holder to the view model.
            AuthForm(
                onCreateAccount = { viewModel.createAccount(state) },
                onLogin = { loginRequested -> viewModel.login(loginRequested, view) },
                onTermsClick = { viewModel.openTerms() },
                onPrivacyClick = { viewModel.openPrivacy() },
                state = state,
                isVerifying = isVerifying.value,
                isLogin = isLogin.value,
            )
        }
    }
}
