package unnamed

import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

/**
 * The archive page destination: the archive of one category ("categoryId"), loaded page by page
 * through GetNewsArchivePage (newsArchivePageContinuation) and shown as the feed's cards; reaching
 * the last card loads the next page, a tapped card opens its article with the loaded ones to swipe.
 * The tree's ArchiveScreen (top bar, refresh box and content) stays held: see the report.
 */
class ArchivePageFragment : BaseComposeFragment() {
    @Composable
    override fun renderContent(arguments: Bundle?) {
        val categoryId = arguments?.getString("categoryId").orEmpty()
        val repository: FcApiEditorialRepository = koinInject()
        val editionProvider: EditionProvider = koinInject()
        val cards = remember(categoryId) { mutableStateListOf<MyFeedNewsFragment.Card>() }
        val pages = remember(categoryId) { intArrayOf(0, 0) } // last page asked for, last page loaded
        suspend fun loadNext() {
            val page = pages[1] + 1
            if (pages[0] >= page) return
            pages[0] = page
            val edition = editionProvider.editionState().value.edition
            val news = repository.paginator.fetch(
                { repository.newsArchivePageContinuation(categoryId, page, edition) }, FetchOptions(1), GraphqlClient.Operation.NewsArchivePage, page,
            )?.newsArchivePage?.archive?.paginatedNewsFragment?.news ?: return
            if (news.cards.isEmpty()) return
            cards += news.cards.map { MyFeedNewsFragment.Card(it.disqusThreadId, it.typename, it.cardFragment) }
            pages[1] = page
        }
        LaunchedEffect(categoryId) { loadNext() }
        val scope = rememberCoroutineScope()
        AppColorTheme {
            LazyColumn(Modifier.fillMaxSize().testTag("ArchiveList")) {
                feedItems({ match -> openArticle(match, cards.toList()) }, {}, { scope.launch { loadNext() } }, cards.toList(), FeedListKind.MyFeed)
            }
        }
    }
}
