/*
 * Fragment whose Compose content is MoreScreen; saved state is not used.
 */
package unnamed

import android.os.Bundle
import androidx.compose.runtime.Composable

class ComposeFragmentHost : BaseComposeFragment() {

    @Composable
    override fun renderContent(savedInstanceState: Bundle?) {
        MoreScreen()
    }
}
