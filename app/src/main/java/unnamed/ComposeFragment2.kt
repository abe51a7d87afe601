/*
 * Fragment whose Compose content is UserProfileScreen, ignoring any saved state.
 */
package unnamed

import android.os.Bundle
import androidx.compose.runtime.Composable

class ComposeFragment2 : BaseComposeFragment() {
    @Composable
    override fun renderContent(savedInstanceState: Bundle?) {
        UserProfileScreen()
    }

    companion object {
        const val defaultIndex = 0
    }
}
