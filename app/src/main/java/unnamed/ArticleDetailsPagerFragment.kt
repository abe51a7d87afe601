/*
 * Turns the fragment arguments into an ordered list of payloads plus a start index, then builds
 * the screen under Koin's Android context and the app colour theme. The pager's current page
 * selects the payload whose string form keys the top bar's EditionViewModel2. Each page requests
 * its own view model under its own payload's key, so within one view-model store the top bar and
 * the visible page read the same instance. Each page keeps its own load state: ArticleDetailsPage
 * sets it through a callback and PageLoadContent reads it. Each page also sends its view model's
 * link clicks through the resolver to the navigator.
 */
package unnamed

import android.os.Bundle
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.core.os.BundleCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.koin.androidx.compose.KoinAndroidContext
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * The article destination: reads the "articlePayload" and "articlesListPayloads" arguments
 * (ArticleDetailsDestinations' keys) and shows the articles in a pager that opens on the tapped one;
 * each page is an ArticleDetailsPage on its own EditionViewModel2, with a loading
 * indicator and the error state (retry) while it has no article. Above the pager the top bar
 * (ShareArticleButton: back, text size, share of the shown article); the text size scales the pages' text styles.
 */
class ArticleDetailsPagerFragment : BaseComposeFragment() {
    @Composable
    override fun renderContent(arguments: Bundle?) {
        // Without arguments or without an "articlePayload" entry, nothing is drawn.
        val payload = arguments?.let { BundleCompat.getParcelable(it, "articlePayload", ArticleDetailPayload::class.java) } ?: return
        // The list is used only if it contains the tapped payload; otherwise the pager shows just
        // that one article. This keeps indexOf below from returning -1. Example: [A, B, C] opened
        // on B starts at index 1, while [A, C] opened on B becomes [B] at index 0.
        val payloads = arguments.let { BundleCompat.getParcelableArrayList(it, "articlesListPayloads", ArticleDetailPayload::class.java) }
            ?.takeIf { payload in it } ?: listOf(payload)
        val content = ArticlesPagerContent(payloads, payloads.indexOf(payload))
        KoinAndroidContext {
            AppColorTheme {
                val pagerState = rememberPagerState(content.initialPagerIndex) { content.articlesListPayloads.size }
                val resolver: LinkResolver = koinInject()
                val navigator: DeeplinkNavigator = koinInject()
                // Where the app opens an article's comments: its commenting screen or the comments SDK.
                val commentSubmitter: CommentSubmitter = koinInject()
                NavigationEffect(commentSubmitter.tracker)
                // This uses the same key as the current page's view model at the pager call below,
                // so the share action reads that page's state.
                val shown: EditionViewModel2 = koinViewModel(key = content.articlesListPayloads[pagerState.currentPage].toString())
                val textSize by koinInject<ArticleViewModel>().getSizeState().collectAsState()
                val textStyles = LocalTextStyles.current
                Column(Modifier.fillMaxSize()) {
                    ShareArticleButton(
                        onBack = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                        getArticle = { (shown.tabState.value as? PageLoadState.Loaded<ArticleContent>)?.value },
                    )
                    HorizontalPager(pagerState, Modifier.fillMaxSize()) { page ->
                        val pagePayload = content.articlesListPayloads[page]
                        val viewModel: EditionViewModel2 = koinViewModel(key = pagePayload.toString())
                        // Each page starts in Loading and is updated only through
                        // loadStateCallback from ArticleDetailsPage.
                        var loadState by remember { mutableStateOf<ArticleLoadState>(PageLoadState.Loading) }
                        // The effect is keyed on the view model, so collection restarts if the
                        // page's view model changes. A URL the resolver cannot map still opens as
                        // a web deep link.
                        LaunchedEffect(viewModel) {
                            viewModel.linkClicks.collect { navigator.navigate(resolver.resolve(it) ?: DeepLinkTarget.WebDeepLink(it)) }
                        }
                        // Every page's text styles are scaled by the size state collected above,
                        // so a change in size recomposes all pages.
                        CompositionLocalProvider(LocalTextStyles provides textStyles.scaled(textSize.scale())) {
                            Box(Modifier.fillMaxSize()) {
                                // Only the page equal to currentPage is marked visible. Both
                                // providers always return null.
                                ArticleDetailsPage(
                                    pageParams = pagePayload,
                                    viewModel = viewModel,
                                    currentPayload = content.articlesListPayloads[pagerState.currentPage],
                                    isVisible = pagerState.currentPage == page,
                                    loadStateCallback = { loadState = it },
                                    fragmentProvider = { null },
                                    nextIndexProvider = { null },
                                )
                                // The retry refreshes this page's own payload. The comments button
                                // appears only once an article is loaded, pinned to the bottom end
                                // of the page.
                                PageLoadContent(loadState, onRetry = { viewModel.refresh(Unit, pagePayload) }) { article ->
                                    ArticleCommentsButton(Modifier.align(Alignment.BottomEnd), article.pagerInfo()) { info ->
                                        lifecycleScope.launch {
                                            commentSubmitter.submitComment(info.threadId, requireActivity(), info.headline, info.articleUuid.id)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
