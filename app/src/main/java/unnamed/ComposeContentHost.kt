/*
 * Fragment whose Compose content is MyFeedSettingsScreen, ignoring the saved instance state passed
 * in.
 */
package unnamed

import android.os.Bundle
import androidx.compose.runtime.Composable

class ComposeContentHost : BaseComposeFragment() {

    @Composable
    override fun renderContent(savedInstanceState: Bundle?) {
        MyFeedSettingsScreen()
    }
}
