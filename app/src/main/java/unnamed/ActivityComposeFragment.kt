/*
 * Fragment whose Compose content is the legal section screen for the hosting activity.
 */
package unnamed

import android.os.Bundle
import androidx.compose.runtime.Composable

class ActivityComposeFragment : BaseComposeFragment() {
    @Composable
    override fun renderContent(savedInstanceState: Bundle?) {
        LegalSectionScreen(activity = requireActivity())
    }
}
