package unnamed

import android.os.Bundle
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.os.BundleCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.androidx.compose.KoinAndroidContext
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The article destination: reads the "articlePayload" and "articlesListPayloads" arguments
 * (ArticleDetailsDestinations' keys) and shows the articles in a pager that opens on the tapped one;
 * each page loads its article (GetArticleDetail) and shows headline, teaser and body.
 */
class ArticleDetailsPagerFragment : BaseComposeFragment() {
    @Composable
    override fun renderContent(arguments: Bundle?) {
        val payload = arguments?.let { BundleCompat.getParcelable(it, "articlePayload", ArticleDetailPayload::class.java) } ?: return
        val payloads = arguments.let { BundleCompat.getParcelableArrayList(it, "articlesListPayloads", ArticleDetailPayload::class.java) }
            ?.takeIf { payload in it } ?: listOf(payload)
        val content = ArticlesPagerContent(payloads, payloads.indexOf(payload))
        KoinAndroidContext {
            AppColorTheme {
                val pagerState = rememberPagerState(content.initialPagerIndex) { content.articlesListPayloads.size }
                HorizontalPager(pagerState, Modifier.fillMaxSize()) { page ->
                    val pagePayload = content.articlesListPayloads[page]
                    val viewModel: ArticleDetailsViewModel = koinViewModel(key = pagePayload.toString()) { parametersOf(pagePayload) }
                    ArticleDetailsScreen(viewModel)
                }
            }
        }
    }
}

/** One article page's state: loading, the loaded article, or failed. */
sealed interface ArticleLoadState {
    data object Loading : ArticleLoadState
    data class Loaded(val article: ArticleDetailQuery.Article) : ArticleLoadState
    data object Failed : ArticleLoadState
}

/** Loads the article of [payload] from the editorial GraphQL API, in the payload's edition or else the selected one. */
class ArticleDetailsViewModel(
    private val repository: FcApiEditorialRepository,
    private val editionProvider: EditionProvider,
    val payload: ArticleDetailPayload,
) : ViewModel() {
    private val _state = MutableStateFlow<ArticleLoadState>(ArticleLoadState.Loading)
    val state: StateFlow<ArticleLoadState> = _state

    init {
        load()
    }

    fun load() {
        _state.value = ArticleLoadState.Loading
        viewModelScope.launch {
            val edition = payload.edition ?: editionProvider.editionState().value.edition.code
            val query = ArticleDetailQuery(repository.tokenProvider.get(), repository.locale, edition, payload.uuid.id)
            val article = runCatching { repository.trendingClient.query(query).execute().data?.articlePage?.article }.getOrNull()
            _state.value = article?.let { ArticleLoadState.Loaded(it) } ?: ArticleLoadState.Failed
        }
    }
}

@Composable
fun ArticleDetailsScreen(viewModel: ArticleDetailsViewModel) {
    val state by viewModel.state.collectAsState()
    Box(Modifier.fillMaxSize()) {
        when (val current = state) {
            ArticleLoadState.Loading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
            ArticleLoadState.Failed -> ErrorState(onRetry = viewModel::load)
            is ArticleLoadState.Loaded -> ArticleBody(current.article)
        }
    }
}

@Composable
private fun ArticleBody(article: ArticleDetailQuery.Article) {
    val styles = LocalTextStyles.current
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(article.headline, style = styles.titleLarge)
        article.teaser?.let { Text(it, style = styles.bodySmall, modifier = Modifier.padding(top = 12.dp)) }
        article.body?.let {
            Text(
                HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim(),
                style = styles.bodyMedium,
                modifier = Modifier.padding(top = 12.dp),
            )
        }
    }
}
