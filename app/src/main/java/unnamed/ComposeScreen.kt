/*
 * Fragment whose Compose content is only NotificationsScreen; the saved instance state is not
 * used.
 */
package unnamed

import android.os.Bundle
import androidx.compose.runtime.Composable

class ComposeScreen : BaseComposeFragment() {

    @Composable
    override fun renderContent(savedInstanceState: Bundle?) {
        NotificationsScreen()
    }
}
