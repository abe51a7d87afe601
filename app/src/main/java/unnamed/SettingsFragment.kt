package unnamed

import android.os.Bundle
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import org.koin.androidx.compose.KoinAndroidContext
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * The Settings destination: hosts the tree's SettingsScreen (its rows, the theme sheet and the
 * primary-tab list) with its SettingsViewModel. The rows' pages open here (the view model's
 * navigation requests), and the screen's short messages show as toasts.
 */
class SettingsFragment : BaseComposeFragment() {
    @Composable
    override fun renderContent(arguments: Bundle?) {
        KoinAndroidContext {
            AppColorTheme {
                val viewModel: SettingsViewModel = koinViewModel()
                val channelHolder: ChannelHolder = koinInject()
                val context = LocalContext.current
                LaunchedEffect(viewModel) { viewModel.screenNavigator.actions.collect { navigateTo(it) } }
                LaunchedEffect(channelHolder) {
                    channelHolder.messages.collect { Toast.makeText(context, resolveMessage(context, it.message), Toast.LENGTH_SHORT).show() }
                }
                SettingsScreen(viewModel)
            }
        }
    }

    private fun resolveMessage(context: android.content.Context, name: ItemName): String = when (name) {
        is ItemName.Literal -> name.text
        is ItemName.Resource -> context.getString(name.id)
    }
}
