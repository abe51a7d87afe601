package unnamed

import android.os.Bundle
import androidx.compose.runtime.Composable
import org.koin.androidx.compose.KoinAndroidContext
import org.koin.androidx.compose.koinViewModel

/** The Notifications settings destination: NotificationsScreen, its view model from Koin; a category's tap navigates from here. */
class NotificationsFragment : BaseComposeFragment() {
    @Composable
    override fun renderContent(arguments: Bundle?) {
        KoinAndroidContext {
            AppColorTheme {
                val viewModel: NotificationsViewModel = koinViewModel()
                NavigationEffect(viewModel.screenNavigator)
                NotificationsScreen(viewModel)
            }
        }
    }
}
