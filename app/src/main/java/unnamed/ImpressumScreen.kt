/*
 * Fragment whose composable content is only the Impressum legal page.
 */
package unnamed

import android.os.Bundle
import androidx.compose.runtime.Composable

class ImpressumScreen : BaseComposeFragment() {
    @Composable
    override fun renderContent(bundle: Bundle?) {
        LegalPage(LegalPageType.Impressum)
    }
}
