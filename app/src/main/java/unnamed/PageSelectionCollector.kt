/*
 * Reports swiped page changes, skipping the starting page and tab-click animations, and calls
 * eventSink.onHide() on every emission.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.FlowCollector

class PageSelectionCollector(
    private val eventSink: FollowingEventSink,
    private val onTabSelected: (FollowingType) -> Unit,
    private val tabs: ImmutableList<FollowingTab>,
    private val resetPageSelection: MutableState<Boolean>,
    private val isScrollingFromTab: MutableState<Boolean>,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        eventSink.onHide()
        when {
            // The first emission is the starting page, so it only clears the flag.
            resetPageSelection.value -> resetPageSelection.value = false
            !isScrollingFromTab.value -> onTabSelected(tabs[value].type)
        }
    }
}
