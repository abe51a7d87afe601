package unnamed

import android.os.Bundle
import androidx.compose.runtime.Composable
import org.koin.androidx.compose.KoinAndroidContext

/** The Notifications settings destination: the tree's NotificationsScreen, its view model from Koin. */
class NotificationsFragment : BaseComposeFragment() {
    @Composable
    override fun renderContent(arguments: Bundle?) {
        KoinAndroidContext {
            AppColorTheme {
                NotificationsScreen()
            }
        }
    }
}
