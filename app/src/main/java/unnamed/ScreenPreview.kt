/*
 * Fragment that renders the developer options composable as its whole content.
 */
package unnamed

import android.os.Bundle
import androidx.compose.runtime.Composable

class ScreenPreview : BaseComposeFragment() {

    @Composable
    override fun renderContent(savedInstanceState: Bundle?) {
        DeveloperOptionsComposables.showDeveloperOptionsContent()
    }

}
