/*
 * Composable drawer content showing the login-to-comment section with its button always visible.
 * The click handler comes from loginAction, built from the sheet state, screen state and coroutine
 * scope passed in.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.nornera.mobile.android.feature.commenting.ui.R
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.ModalBottomSheetState

internal class CommentLoginDrawerContent(private val callbacks: ModalBottomSheetState, private val actions: CommentingScreenState, private val scope: CoroutineScope) {
    @Composable
    operator fun invoke() {
        AuthDrawerLoginSection(loginLabel = stringResource(R.string.component_auth_drawer_loginToComment), shouldShowAuthDrawerButton = true, onLoginClicked = loginAction(callbacks = callbacks, actions = actions, scope = scope))
    }
}
