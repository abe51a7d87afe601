/*
 * Fragment whose Compose content is always the competitions screen; the bundle passed to Content
 * is not used.
 */
package unnamed

import android.os.Bundle
import androidx.compose.runtime.Composable

class EmptyComposableHost : BaseComposeFragment() {
    @Composable
    override fun Content(bundle: Bundle?) {
        CompetitionsScreen()
    }
}
