package unnamed

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * The archive page destination: ArchiveScreen over the archive of one category
 * ("categoryId", the screen's title), which its RefreshController loads page by page; a tapped
 * card opens its article with the loaded ones to swipe.
 */
class ArchivePageFragment : BaseComposeFragment() {
    @Composable
    override fun renderContent(arguments: Bundle?) {
        val controller: RefreshController = koinViewModel()
        LaunchedEffect(controller) {
            controller.articleRequests.collect { (match, cards) -> openArticle(match, cards) }
        }
        AppColorTheme {
            ArchiveScreen(koinInject(), controller, title = arguments?.getString("categoryId").orEmpty())
        }
    }
}
