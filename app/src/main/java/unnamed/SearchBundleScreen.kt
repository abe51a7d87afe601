/*
 * Shows SearchItemsScreen only when the arguments carry a searchItemType string, and passes
 * searchIsTop as false when it is absent.
 */
package unnamed

import android.os.Bundle
import androidx.compose.runtime.Composable

class SearchBundleScreen : BaseComposeFragment() {

    @Composable
    override fun renderContent(
        bundle: Bundle?
    ) {
        val searchType = bundle?.getString("searchItemType")
        if (searchType != null) {
            val startOnTop = bundle?.getBoolean("searchIsTop")
            SearchItemsScreen(
                searchType,
                startOnTop ?: false
            )
        }
    }
}
