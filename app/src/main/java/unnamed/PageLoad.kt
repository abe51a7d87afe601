package unnamed

import android.os.Bundle
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.androidx.compose.KoinAndroidContext

/** One page's state: loading, the loaded value, or failed (no answer or nothing found). */
sealed interface PageLoadState<out T> {
    data object Loading : PageLoadState<Nothing>
    data class Loaded<out T>(val value: T) : PageLoadState<T>
    data object Failed : PageLoadState<Nothing>
}

/** The article page's state (the article page view model's tab state). */
typealias ArticleLoadState = PageLoadState<ArticleContent>

/** Loads one page's value with [fetch] (null: failed) when created and again on [load]. */
open class PageLoadViewModel<T : Any>(private val fetch: suspend () -> T?) : ViewModel() {
    private val _state = MutableStateFlow<PageLoadState<T>>(PageLoadState.Loading)
    val state: StateFlow<PageLoadState<T>> = _state

    init {
        load()
    }

    fun load() {
        _state.value = PageLoadState.Loading
        viewModelScope.launch {
            _state.value = fetch()?.let { PageLoadState.Loaded(it) } ?: PageLoadState.Failed
        }
    }
}

/** A progress indicator while loading, the error state (retry) on failure, else [content] with the value (in the page's box). */
@Composable
fun <T> PageLoadContent(state: PageLoadState<T>, onRetry: () -> Unit, content: @Composable BoxScope.(T) -> Unit) {
    Box(Modifier.fillMaxSize()) {
        when (state) {
            PageLoadState.Loading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
            PageLoadState.Failed -> ErrorState(onRetry = onRetry)
            is PageLoadState.Loaded -> content(state.value)
        }
    }
}

/** [viewModel]'s page: its state through [PageLoadContent], a retry loads again. */
@Composable
fun <T : Any> PageLoadScreen(viewModel: PageLoadViewModel<T>, content: @Composable BoxScope.(T) -> Unit) {
    val state by viewModel.state.collectAsState()
    PageLoadContent(state, viewModel::load, content)
}

/**
 * A page fetch of the editorial GraphQL API in the selected edition: the [query] built from the locale,
 * the edition and the option flags, run as [operation]; [select] takes the page's value from its data.
 */
fun <D : Query.Data, T : Any> editionPageFetch(
    repository: FcApiEditorialRepository,
    editionProvider: EditionProvider,
    operation: GraphqlClient.Operation,
    query: (locale: String, edition: String, optionFlags: Optional<OptionFlags>) -> Query<D>,
    select: (D) -> T?,
): suspend () -> T? = {
    val edition = editionProvider.editionState().value.edition.code
    repository.fetch(query(repository.locale, edition, repository.tokenProvider.get()), operation)?.let(select)
}

/**
 * A page destination: reads its [argument] (none: an empty page) and shows [content] with the page
 * [viewModel] gives for that argument's value, through [PageLoadScreen].
 */
abstract class PageLoadFragment<T : Any>(
    private val argument: String,
    private val viewModel: @Composable (String) -> PageLoadViewModel<T>,
    private val content: @Composable BoxScope.(T) -> Unit,
) : BaseComposeFragment() {
    @Composable
    override fun renderContent(arguments: Bundle?) {
        val value = arguments?.getString(argument) ?: return
        KoinAndroidContext { AppColorTheme { PageLoadScreen(viewModel(value), content) } }
    }
}
