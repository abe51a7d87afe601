/*
 * Builds the reset-password screen. ResetPasswordRoute takes its dependencies from Koin and keeps
 * a ShoppingViewState across saves through a Saver that stores only the email. It passes the
 * loading flag to the scaffold and content. ResetPasswordContent uses viewModel.isRefreshing() to
 * switch between an email form with a reset action and a sent confirmation with a log-in action,
 * and both share one AuthButton driven by the loading flag.
 */
package unnamed

import android.content.res.Resources
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.feature.authentication.ui.R
import org.koin.compose.koinInject

@Composable
fun ResetPasswordRoute() {
    // The scope goes into ShoppingViewState, so coroutines started on it are cancelled when this
    // composable leaves the composition.
    val scope = rememberCoroutineScope()
    val validatorRegistry: InputValidator2 = koinInject(qualifier = EmailValidatorQualifier)
    val analytics: MessageProvider = koinInject()
    val apolloClient: FirebaseAuthWrapper = koinInject()
    val context: ScreenNavigator = koinInject(qualifier = AuthNavigatorQualifier)
    // Only the email string is saved, and restore builds a new ShoppingViewState and replays
    // onEmailChanged, so every other field in it starts from a new instance's values.
    val viewModel: ShoppingViewState = rememberSaveable(
        null,
        saver = Saver(
            save = { it.email.value },
            restore = { email ->
                ShoppingViewState(scope, validatorRegistry, analytics, apolloClient, context)
                    .apply { onEmailChanged(email) }
            },
        ),
    ) {
        ShoppingViewState(scope, validatorRegistry, analytics, apolloClient, context)
    }
    // Reading .value during composition subscribes this composable, so it recomposes whenever
    // loading changes.
    val isLoading: Boolean = viewModel.isLoading.value

    ScreenScaffold(
        false,
        {
            // Back navigation is disabled while a request is loading.
            NavigationIconButton(NavigationIconType.Back, !isLoading)
        },
    ) { padding ->
        Box(modifier = Modifier.padding(padding)) {
            // The first callback runs resetPassword and the second runs logIn, and the content
            // chooses between them.
            ResetPasswordContent(
                shouldDetectNavigationLoop = { viewModel.resetPassword() },
                shouldCheckOnlineStatus = { viewModel.logIn() },
                viewModel = viewModel,
                shouldAutoClose = isLoading,
            )
        }
    }
}

@Composable
fun ResetPasswordContent(
    shouldDetectNavigationLoop: () -> Unit,
    shouldCheckOnlineStatus: () -> Unit,
    viewModel: ShoppingViewState,
    shouldAutoClose: Boolean,
) {
    val focusManager = LocalFocusManager.current
    val resources: Resources = LocalContext.current.resources
    // isRefreshing() marks that the reset email was sent, and it decides the title, button text,
    // click action and body.
    val emailSent: Boolean = viewModel.isRefreshing()
    val title: String = if (emailSent) {
        resources.getString(R.string.page_auth_reset_emailSent)
    } else {
        resources.getString(R.string.page_auth_forgotPassword_resetPassword)
    }
    val buttonText: String = if (emailSent) {
        resources.getString(R.string.component_auth_logIn)
    } else {
        resources.getString(R.string.page_auth_forgotPassword_reset)
    }
    val manualClick: () -> Unit = if (emailSent) shouldCheckOnlineStatus else shouldDetectNavigationLoop
    // In the sent state the button is always enabled; otherwise it needs a valid email and no load
    // in progress, so a valid email during loading gives false.
    val buttonEnabled: Boolean = emailSent || (viewModel.isEmailValid.value && !shouldAutoClose)

    ActionBanner(title, shouldAutoClose) {
        // The gap is 24 dp above the sent message and LARGE_PADDING dp above the email field.
        Spacer(modifier = Modifier.height(if (viewModel.isRefreshing()) 24.dp else LARGE_PADDING.dp))
        if (viewModel.isRefreshing()) {
            TextCompose(
                text = stringResource(R.string.page_auth_reset_emailSentMessage),
                style = LocalTextStyles.current.body,
                modifier = Modifier.fillMaxWidth(),
                color = androidx.compose.ui.graphics.Color.White,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(24.dp))
        } else {
            AuthFormTextField(
                viewModel.email.value,
                stringResource(R.string.page_auth_yourEmail),
                { viewModel.onEmailChanged(it) },
                viewModel.emailFieldState.value,
                KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Done,
                ),
                KeyboardActions(
                    onDone = { focusManager.clearFocus() },
                ),
                modifier = Modifier.fillMaxWidth(),
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
        // While loading, canSubmit is false and showSpinner is true, even in the sent state where
        // enabled stays true.
        AuthButton(
            text = buttonText,
            enabled = buttonEnabled,
            onClick = manualClick,
            canSubmit = !shouldAutoClose,
            showSpinner = shouldAutoClose,
        )
    }
}
