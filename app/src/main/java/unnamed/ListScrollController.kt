package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** Asks the visible feed list to scroll back to its top (e.g. when its tab is chosen again). */
class ListScrollController {
    private val _scrollToTop = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val scrollToTop: SharedFlow<Unit> = _scrollToTop

    fun scrollToTop() {
        _scrollToTop.tryEmit(Unit)
    }
}

/** Scrolls [listState] to its first item each time [controller] asks. */
@Composable
fun ListScrollEffect(controller: ListScrollController, listState: LazyListState) {
    LaunchedEffect(controller, listState) {
        controller.scrollToTop.collect { listState.animateScrollToItem(0) }
    }
}
