package unnamed

import android.os.Bundle
import androidx.compose.runtime.Composable

/**
 * The My Feed destination: the all-feeds page (MyFeedPage) in the app's colours. Its view model
 * (MyFeedPageState, key "All") comes from Koin's factory, as MyFeedPage takes it.
 */
class MyFeedFragment : BaseComposeFragment() {
    @Composable
    override fun renderContent(arguments: Bundle?) {
        AppColorTheme {
            MyFeedPage(FeedRequest.AllFeeds, onMatchSelected = { _, _ -> }, isSelected = true)
        }
    }
}
