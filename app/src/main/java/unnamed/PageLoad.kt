package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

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

/** A progress indicator while loading, the error state (retry) on failure, else [content] with the value. */
@Composable
fun <T> PageLoadContent(state: PageLoadState<T>, onRetry: () -> Unit, content: @Composable (T) -> Unit) {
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
fun <T : Any> PageLoadScreen(viewModel: PageLoadViewModel<T>, content: @Composable (T) -> Unit) {
    val state by viewModel.state.collectAsState()
    PageLoadContent(state, viewModel::load, content)
}
