package unnamed

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import org.koin.androidx.compose.KoinAndroidContext
import org.koin.androidx.compose.koinViewModel

/**
 * The My Feed destination: the tabbed MyFeedScreen in the app's colours. Its first tab is
 * the all-feeds page (MyFeedPage, view model MyFeedPageState under key "All"); each followed team
 * adds a tab. The app's current Koin is handed to the pages' koinInject calls. A tapped card opens
 * its article in the article destination, with the page's other articles to swipe to; the
 * screen's edit button opens the feed settings destination.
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
                LaunchedEffect(viewModel) {
                    viewModel.articleRequests.collect { (match, cards) -> openArticle(match, cards) }
                }
                MyFeedScreen(viewModel)
            }
        }
    }
}

/** Opens the article of a tapped card, with the cards' articles to swipe through (My Feed, archive). */
internal fun Fragment.openArticle(match: MatchCardData, cards: List<MyFeedNewsFragment.Card>) {
    val payloads = cards.mapNotNull { card ->
        card.cardFragment.link?.let { card.disqusThreadId to ArticleDetailPayload(ContentId(it.id), CardKind.ARTICLE) }
    }
    val payload = payloads.firstOrNull { it.first == match.id }?.second ?: return
    findNavController().navigate(
        ArticleDetailsPagerDestination.id,
        bundleOf("isOverlayScreen" to false, "articlePayload" to payload).apply {
            putParcelableArrayList("articlesListPayloads", ArrayList(payloads.map { it.second }))
        },
    )
}
