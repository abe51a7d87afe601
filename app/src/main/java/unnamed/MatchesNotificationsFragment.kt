package unnamed

import android.os.Bundle
import androidx.compose.runtime.Composable
import org.koin.androidx.compose.KoinAndroidContext

/** The Matches notifications destination: MatchesNotificationsSettingsScreen, its view model from Koin. */
class MatchesNotificationsFragment : BaseComposeFragment() {
    @Composable
    override fun renderContent(arguments: Bundle?) {
        KoinAndroidContext {
            AppColorTheme {
                MatchesNotificationsSettingsScreen()
            }
        }
    }
}
