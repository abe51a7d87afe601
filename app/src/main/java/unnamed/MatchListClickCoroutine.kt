package unnamed

import androidx.compose.foundation.lazy.LazyListState
// The click's button state is the Matches tab view model's GetButtonState (the built LiveStatus is another version: Live/NotLive).
import unnamed.GetButtonState as LiveStatus

/**
 * Live states with a count animate the list back to the top. UnknownState jumps the dropdown to
 * the selected index without animation. Any other state does nothing.
 */
suspend fun matchListClick(
    dropdownState: LazyListState,
    scrollState: LazyListState,
    uiState: ValueProvider5<LiveStatus>,
    selectedIndex: ValueProvider5<Int>,
) {
    when (uiState.value) {
        is LiveStatus.NotLiveWithCount,
        is LiveStatus.LiveWithCount,
        -> {
            scrollState.animateScrollToItem(0)
        }

        LiveStatus.UnknownState,
        -> {
            dropdownState.scrollToItem(selectedIndex.value)
        }

        else -> {}
    }
}
