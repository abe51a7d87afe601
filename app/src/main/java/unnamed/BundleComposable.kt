/*
 * Shows the match-notification settings screen as the fragment's content and ignores the arguments
 * bundle.
 */
package unnamed

import android.os.Bundle
import androidx.compose.runtime.Composable

public class BundleComposable : BaseComposeFragment() {
    @Composable
    public override fun renderContent(arguments: Bundle?) {
        MatchesNotificationsSettingsScreen()
    }
}
