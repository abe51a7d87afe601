package unnamed

import android.os.Bundle
import androidx.compose.runtime.Composable
import org.koin.androidx.compose.KoinAndroidContext

/**
 * The My Feed destination: the all-feeds page (MyFeedPage) in the app's colours. Its view model
 * (MyFeedPageState, key "All") comes from Koin's factory, as MyFeedPage takes it; the app's current
 * Koin is handed to the page's koinInject calls.
 */
class MyFeedFragment : BaseComposeFragment() {
    @Composable
    override fun renderContent(arguments: Bundle?) {
        KoinAndroidContext {
            AppColorTheme {
                MyFeedPage(FeedRequest.AllFeeds, onMatchSelected = { _, _ -> }, isSelected = true)
            }
        }
    }
}
