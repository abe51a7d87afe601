/*
 * Fragment whose Compose content is the legal page showing the terms and conditions.
 */
package unnamed

import android.os.Bundle
import androidx.compose.runtime.Composable

class TermsAndConditionsScreen : BaseComposeFragment() {

    @Composable
    override fun renderContent(savedInstanceState: Bundle?) {
        LegalPage(legalPageType = LegalPageType.TermsAndConditions)
    }
}
