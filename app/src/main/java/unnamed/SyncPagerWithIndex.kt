/*
 * Animates the pager to each page index the flow emits.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.flow.Flow

/** Scrolls [pagerState] to each page index [index] emits. */
@Composable
fun SyncPagerWithIndex(index: Flow<Int>, pagerState: PagerState) {
    LaunchedEffect(index, pagerState) {
        // An index equal to the current page is skipped, so no animation starts for it.
        index.collect { if (it != pagerState.currentPage) pagerState.animateScrollToPage(it) }
    }
}
