/*
 * Hosts the reset-password page in a Compose fragment and adds a back-arrow navigation button.
 * Before rendering, the fragment installs the navigation effect with the navigator injected under
 * AuthNavigatorQualifier. It then renders the reset-password route inside the app colour theme.
 */
package unnamed

import android.os.Bundle
import androidx.compose.runtime.Composable
import org.koin.compose.koinInject
import androidx.compose.material.icons.filled.ArrowBack

/** Performs the sign-in pages' navigation requests on this fragment's nav controller. */
@Composable
fun BaseComposeFragment.AuthNavigationEffect() = NavigationEffect(koinInject(AuthNavigatorQualifier))

/** The reset-password destination: ResetPasswordRoute. */
class ResetPasswordFragment : BaseComposeFragment() {
    @Composable
    override fun renderContent(fragmentArgs: Bundle?) {
        AuthNavigationEffect()
        AppColorTheme { ResetPasswordRoute() }
    }
}

enum class NavigationIconType { Back }

/** The top bar's navigation icon; back leaves the page. */
@Composable
fun NavigationIconButton(
    type: NavigationIconType,
    enabled: Boolean,
    onNavigationClick: (() -> Unit)? = null,
    tint: androidx.compose.ui.graphics.Color = androidx.compose.material.LocalContentColor.current.copy(alpha = androidx.compose.material.LocalContentAlpha.current),
) {
    // This is null without a back-dispatcher owner, and then a tap only runs onNavigationClick.
    val dispatcher = androidx.activity.compose.LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // onNavigationClick runs first, then the back press.
    androidx.compose.material.IconButton({ onNavigationClick?.invoke(); dispatcher?.onBackPressed() }, enabled = enabled) {
        // A null content description means screen readers do not announce the arrow.
        androidx.compose.material.Icon(androidx.compose.material.icons.Icons.Filled.ArrowBack, contentDescription = null, tint = tint)
    }
}
