/*
 * Renders an article page in Compose from the view model's tab state. ArticleDetailsPage collects
 * the tab and loading flows and starts the fetch on the view model's IO dispatcher whenever
 * pageParams change. It reports each tab state to loadStateCallback and passes the loaded article
 * to matchRepository only when its id matches currentPayload. A refresh container wraps a surface
 * that, once the article is loaded, hands off to ArticleDetailsContent. That function provides the
 * click callbacks through a composition local and picks a renderer by the article's subtype.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

@Composable
fun ArticleDetailsPage(
    pageParams: ArticleDetailPayload,
    viewModel: EditionViewModel2,
    currentPayload: ArticleDetailPayload,
    isVisible: Boolean,
    abTestFragment: androidx.fragment.app.FragmentManager? = null,
    loadStateCallback: (ArticleLoadState) -> Unit,
    fragmentProvider: suspend (String) -> Fragment?,
    nextIndexProvider: () -> Int?,
) {
    val currentTokens = SharedHolder2.getSharedInstance().current
    val tabState by viewModel.tabState.collectAsState()
    val loadingState = viewModel.loadingStateFlow.collectAsState()

    // This is recomputed only when tabState or currentPayload changes. Any state other than Loaded
    // yields false, which also turns ads off further down.
    val isSameArticle = remember(tabState, currentPayload) {
        (tabState as? PageLoadState.Loaded<ArticleContent>)?.let {
            it.value.articleId == currentPayload.uuid
        } ?: false
    }

    // The effect is keyed on both values, so the repository is set again each time a new Loaded
    // value arrives for the same article.
    LaunchedEffect(isSameArticle, tabState) {
        (tabState as? PageLoadState.Loaded<ArticleContent>)?.run {
            if (isSameArticle) viewModel.matchRepository.setArticle(value)
        }
    }

    LaunchedEffect(pageParams) {
        // The fetch is launched in viewModelScope, not in the effect's own scope. It therefore
        // keeps running when this page leaves composition or pageParams change again.
        viewModel.viewModelScope.launch(viewModel.dispatchers.io) {
            setupAndFetch(viewModel, pageParams)
        }
    }

    LaunchedEffect(tabState) {
        loadStateCallback(tabState)
    }

    // The refresh lambda reuses the token snapshot that was read during composition.
    RefreshContainer(
        loadingState.value,
        { viewModel.refresh(currentTokens, pageParams) }
    ) {
        val appTheme = LocalColorScheme.current
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = appTheme.background
        ) {
            (tabState as? PageLoadState.Loaded<ArticleContent>)?.let {
                ArticleDetailsContent(
                    article = it.value,
                    isVisible = isVisible,
                    isAdEnabled = isSameArticle,
                    fragment = abTestFragment,
                    function = viewModel::onMatchCardClick,
                    function1 = viewModel::onLinkClick,
                    fragmentProvider = fragmentProvider,
                    nextIndexProvider = nextIndexProvider
                )
            }
        }

    }
}

@Composable
fun ArticleDetailsContent(
    article: ArticleContent,
    isVisible: Boolean,
    isAdEnabled: Boolean,
    fragment: androidx.fragment.app.FragmentManager? = null,
    function: (MatchCardData) -> Unit,
    function1: (String) -> Unit,
    fragmentProvider: suspend (String) -> Fragment?,
    nextIndexProvider: () -> Int?
) {
    CompositionLocalProvider(
        DefaultConfigHolder.defaultConfig provides remember {
            ArticleCallbacks(function, function1)
        }
    ) {
        // Each branch gets the same ad flag, fragment manager, fragment provider and next-index
        // callback, under parameter names that differ per renderer.
        when (article) {
            is ArticleContent.StandardArticle ->
                StandardArticleContent(
                    article,
                    isAdEnabled,
                    abTestVerticalArticle = fragment,
                    adDataRepository = fragmentProvider,
                    nextInvisibleSlideIndexProvider = nextIndexProvider

                )

            is ArticleContent.LiveArticle -> {
                LiveBlogSection(article, isAdEnabled, fragment, fragmentProvider, nextIndexProvider, currentComposer, 0)
            }

            is ArticleContent.SlideList ->
                showAdSection(
                    article,
                    isAdEnabled,
                    abTestFragment = fragment,
                    adDataRepository = fragmentProvider,
                    nextInvisibleSlideIndexProvider2 = nextIndexProvider
                )

        }
    }
}
