package unnamed

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.fragment.findNavController
import org.koin.androidx.compose.KoinAndroidContext
import org.koin.androidx.compose.koinViewModel

/**
 * The My Feed destination: the tree's tabbed MyFeedScreen in the app's colours. Its first tab is
 * the all-feeds page (MyFeedPage, view model MyFeedPageState under key "All"); each followed team
 * adds a tab. The app's current Koin is handed to the pages' koinInject calls; the screen's edit
 * button opens the feed settings destination.
 */
class MyFeedFragment : BaseComposeFragment() {
    @Composable
    override fun renderContent(arguments: Bundle?) {
        KoinAndroidContext {
            AppColorTheme {
                val viewModel: MyFeedViewModel = koinViewModel()
                LaunchedEffect(viewModel) {
                    viewModel.editRequests.collect { findNavController().navigate(MyFeedSettingsDestination.id) }
                }
                MyFeedScreen(viewModel)
            }
        }
    }
}
