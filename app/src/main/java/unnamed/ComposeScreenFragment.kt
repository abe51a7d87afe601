/*
 * Renders ContentFrame with the fragment's context; the Bundle parameter is ignored.
 */
package unnamed

import android.os.Bundle
import androidx.compose.runtime.Composable

class ComposeScreenFragment : BaseComposeFragment() {

    @Composable
    override fun renderContent(activity: Bundle?) {
        ContentFrame(context = requireContext())
    }
}
