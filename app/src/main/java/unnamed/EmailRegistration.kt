package unnamed

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The e-mail registration page's state: [emailState] is true while an account is being created,
 * [passwordState] once it was created (the page then asks to verify the e-mail and log in).
 */
class EmailRegistrationScreenViewModel(
    val repository: AuthRepository,
    val source: AuthAnalytics,
    val validator: MessageProvider,
    private val auth: FirebaseAuth,
    private val sessionManager: SessionManager,
    private val navigator: ScreenNavigator,
) : ViewModel() {
    val emailState = MutableStateFlow(false)
    val passwordState = MutableStateFlow(false)

    fun createAccount(state: UiStateHolder) {
        if (!state.isReadyToSubmit()) return
        viewModelScope.launch { createAccount(state.searchQueryState.value, state.message) }
    }

    /**
     * With [loginRequested] (after the account was created) the new account, signed in on creation,
     * is reported signed in and the sign-in pages are left; otherwise the landing opens on login.
     */
    fun login(loginRequested: Boolean, view: View) {
        if (loginRequested && auth.currentUser != null) {
            sessionManager.onLoggedIn()
            view.findNavController().popBackStack(AuthenticationLandingDestination.id, true)
        } else {
            navigator.navigate(NavigationViewTypes.loginRoute(showLogin = true, isFromAd = false), true)
        }
    }

    fun openTerms() = navigator.navigate(navigationAction(TermsAndConditionsDestination.id, "TermsAndConditions"), true)

    fun openPrivacy() = navigator.navigate(navigationAction(PrivacyPolicyDestination.id, "PrivacyPolicy"), true)
}

/** A user account as the registration reports it. */
interface UserAccount {
    val name: String
    val email: String
}

data class AccountDetails(override val name: String, override val email: String) : UserAccount

/** The registration page's checkbox colours: checkmark, checked box, unchecked box. */
class AppCheckboxColors(val checkmark: Color, val checked: Color, val unchecked: Color)

@Composable
fun AppCheckbox(checked: Boolean, size: Dp, colors: AppCheckboxColors, modifier: Modifier, enabled: Boolean) =
    Checkbox(checked, null, modifier, enabled, colors = CheckboxDefaults.colors(colors.checked, colors.unchecked, colors.checkmark))

class PaletteColors(val uncheckedColor: Color, val checkmarkColor: Color)

object AppPalette {
    val error = Color(0xFFFF8A80)
    val localColors = compositionLocalOf { PaletteColors(uncheckedColor = Color.White, checkmarkColor = Color(0xFF10243E)) }
}

/** The style as the platform draws it (no font padding changes in this build). */
fun withPlatformStyle(style: TextStyle): TextStyle = style

@Composable
fun AppDivider(color: Color) = Divider(Modifier.fillMaxWidth(), color = color)

/** The sign-in pages' top bar: the navigation icon (after [onNavigationClick], if any, goes back). */
@Composable
fun NavigationTopBar(type: NavigationIconType, enabled: Boolean, onNavigationClick: (() -> Unit)?) =
    NavigationIconButton(type, enabled, onNavigationClick, Color.White)

/** The e-mail registration destination: the registration page (AuthPageKt). */
class EmailRegistrationFragment : BaseComposeFragment() {
    @Composable
    override fun renderContent(fragmentArgs: Bundle?) {
        AuthNavigationEffect()
        AppColorTheme { AuthScreen(viewModel = org.koin.androidx.compose.koinViewModel()) }
    }
}
