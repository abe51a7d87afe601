package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow

/** Scrolls [listState] back to where [tracker] last saw it, then keeps the tracker on the list's position. */
@Composable
fun TrackListScroll(tracker: ListScrollTracker, listState: LazyListState) {
    LaunchedEffect(tracker, listState) {
        listState.scrollToItem(tracker.firstVisibleItemIndex, tracker.firstVisibleItemScrollOffset)
        snapshotFlow { listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset }.collect { (index, offset) ->
            tracker.firstVisibleItemIndex = index
            tracker.firstVisibleItemScrollOffset = offset
        }
    }
}
