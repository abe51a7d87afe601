package unnamed

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.fragment.findNavController

/**
 * The Following destination: FollowingScreen (as its ComposePreviewFragment hosts it),
 * with the screen's add and search buttons leading to the search destination.
 */
class FollowingFragment : BaseComposeFragment() {
    @Composable
    override fun renderContent(arguments: Bundle?) {
        val navigator = remember {
            FollowingNavigator().apply { open = { findNavController().navigate(SearchDestination.id) } }
        }
        AppColorTheme {
            FollowingScreen(navigator = navigator)
        }
    }
}
