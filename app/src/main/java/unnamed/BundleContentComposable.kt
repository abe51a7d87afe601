/*
 * Fragment whose Compose content is ContactUsScreen, ignoring the bundle passed in.
 */
package unnamed

import android.os.Bundle
import androidx.compose.runtime.Composable

class BundleContentComposable : BaseComposeFragment() {
    @Composable
    override fun renderContent(bundle: Bundle?) {
        ContactUsScreen()
    }
}
