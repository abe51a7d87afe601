/*
 * Hosts the authentication landing screen in a Compose fragment and picks its start mode, locks
 * and close button from navigation saved state and fragment arguments.
 */
package unnamed

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.navigation.findNavController

class AuthScreen : BaseComposeFragment() {
  @Composable
  override fun renderContent(fragmentArgs: Bundle?) {
    AuthNavigationEffect()
    val navController = LocalView.current.findNavController()
    val currentNavEntry = navController.currentBackStackEntry
    val savedStateHandle = currentNavEntry?.savedStateHandle

    // False when there is no back stack entry or the key is unset.
    val shouldHideButtons = remember(savedStateHandle) {
      savedStateHandle?.get<Boolean>("shouldHideButtons") ?: false
    }

    // The flag is cleared once read so it takes effect only once; remember keyed on the handle
    // keeps the read value across recompositions.
    val isFromRegister = remember(savedStateHandle) {
      val value = savedStateHandle?.get<Boolean>("isFromRegister")
      if (savedStateHandle != null && value != null) {
        savedStateHandle["isFromRegister"] = null
        value
      } else {
        false
      }
    }

    // Login is the start unless arguments exist, both saved flags are false and
    // shouldStartFromLogin is false; for example, null arguments always start at login.
    val fetchShouldStartFromLogin = isFromRegister ||
      shouldHideButtons ||
      fragmentArgs == null ||
      fragmentArgs.getBoolean("shouldStartFromLogin")

    val fetchShouldShowSkipButton = fragmentArgs?.getBoolean("shouldShowSkipButton") ?: false
    AuthenticationLandingScreen(
      startIsLogin = fetchShouldStartFromLogin,
      oauthResultLocked = shouldHideButtons,
      forceModeSwitch = isFromRegister,
      showCloseButton = fetchShouldShowSkipButton,
    )
  }
}
