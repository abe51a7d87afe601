/*
 * Builds a horizontal tab pager of comments where each page is a scrolling list inside an ad
 * surface. CommentList gives each tab a remembered selection check and passes it down. CommentRow
 * tracks the tab's entries and then lays them out in a lazy column.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun CommentList(
    state: CommentState,
    scrollFling: () -> ScrollFlingHandler,
    tabs: ListState<TabItem> = ListStates.EMPTY,
    adData: PlayerPageAdData,
    date: String,
    onStatsClick: (String) -> Unit,
    onLinkClick: (String) -> Unit,
    isVisible: ValueProvider5<Boolean>,
    onRetry: () -> Unit,
) {
    // The fling handler comes from calling the supplied factory during this composition.
    Pagers.HorizontalTabPager(
        commentsState = state,
        modifier = Modifier.fillMaxSize(),
        flingHandler = scrollFling(),
        key = remember(tabs) { TabKeySelector(tabs, 1) },
        tabAndCommentName = { tabId ->
            val item = tabs[tabId]
            val isSelected = KeyedStates.rememberKeyed(
                arrayOf<Any?>(tabId),
                remember(tabId, state) { PageSelectionCheck(tabId, state) }
            )
            CommentRow(item, isSelected, adData, date, onStatsClick, onLinkClick, isVisible, onRetry)
        }
    )
}

@Composable
fun CommentRow(
    item: TabItem,
    isVisible: ValueProvider5<Boolean>,
    adData: PlayerPageAdData,
    date: String,
    onStatsClick: (String) -> Unit,
    onLinkClick: (String) -> Unit,
    isVisible2: ValueProvider5<Boolean>,
    onRetry: () -> Unit,
) {
    val listState = ListScrollStates.rememberListScrollState()
    val tracker = remember { EntryTracker() }
    // Runs on every recomposition, so the tracker sees the current entries before the column is
    // built.
    tracker.track(item.entries)
    ComposeHooks.attach()
    val palette = ThemeLocals.LocalPalette.current
    // The ad surface gets the per-tab selection state and the palette background.
    AdSurfaces.AdSurface(adData, palette.background, isVisible) {
        val mutable = Modifier.fillRemaining(true)
        val spacing = SpacingLocals.LocalSpacing.current
        val contentPadding = PaddingValues(top = spacing.topInset)
        // A trailing entry at the end of the list gets its own arrangement.
        val arrangement = remember(item.entries) {
            // Only the last entry is checked, so an empty list uses the top arrangement.
            if (item.entries.lastOrNull() is CommentEntry.Trailing) TrailingArrangement() else ListArrangements.Top
        }
        CommentLists.LazyCommentColumn(
            modifier = mutable,
            state = listState,
            contentPadding = contentPadding,
            verticalArrangement = arrangement,
            content = remember(item, adData, isVisible, date, isVisible2, onRetry, tracker, onStatsClick, onLinkClick) {
                CommentEntriesContent(item, tracker, adData, isVisible, date, isVisible2, onRetry, onStatsClick, onLinkClick)
            },
        )
    }
}
