package unnamed

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import org.koin.androidx.compose.KoinAndroidContext

/**
 * The My Feed destination: the all-feeds page (MyFeedPage) in the app's colours. Its view model
 * (MyFeedPageState, key "All") comes from Koin's factory, as MyFeedPage takes it; the app's current
 * Koin is handed to the page's koinInject calls. A tapped card opens its article in the article
 * destination, with the page's other articles to swipe to.
 */
class MyFeedFragment : BaseComposeFragment() {
    @Composable
    override fun renderContent(arguments: Bundle?) {
        KoinAndroidContext {
            AppColorTheme {
                MyFeedPage(FeedRequest.AllFeeds, onMatchSelected = ::openArticle, isSelected = true)
            }
        }
    }

    private fun openArticle(match: MatchCardData, cards: List<MyFeedNewsFragment.Card>) {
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
}
