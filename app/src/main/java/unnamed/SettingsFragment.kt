package unnamed

import android.os.Bundle
import androidx.compose.runtime.Composable
import org.koin.androidx.compose.KoinAndroidContext
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * The Settings destination: hosts SettingsScreen (its rows, the theme sheet and the
 * primary-tab list) with its SettingsViewModel. The rows' pages open here (the view model's
 * navigation requests), and the screen's short messages show as toasts.
 */
class SettingsFragment : BaseComposeFragment() {
    @Composable
    override fun renderContent(arguments: Bundle?) {
        KoinAndroidContext {
            AppColorTheme {
                val viewModel: SettingsViewModel = koinViewModel()
                NavigationEffect(viewModel.screenNavigator)
                ShortMessageToasts(koinInject())
                SettingsScreen(viewModel)
            }
        }
    }
}
