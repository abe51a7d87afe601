/*
 * Shows a single divider as this fragment's Compose content, drawn through the base fragment's
 * renderContent hook.
 */
package unnamed

import android.os.Bundle
import androidx.compose.runtime.Composable

internal class ContentScreen : BaseComposeFragment() {
    @Composable
    override fun renderContent(savedState: Bundle?) {
        TextComposables.Divider()
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
