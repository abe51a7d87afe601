package unnamed

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Lazy list of feed items with an optional header item and a footer for the view state.
 */
@Composable
fun ActionSheet(
    onPrevious: (MatchCardData) -> Unit,
    onDismiss: () -> Unit,
    onAction: () -> Unit,
    items: List<MyFeedNewsFragment.Card>,
    adConfig: FeedListKind,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
    viewState: MatchCardsViewState,
    content: (@Composable () -> Unit)? = null,
) {
    LazyColumn(modifier = modifier, state = listState) {
        // The header goes first and only when supplied, so feed items move down one index when it
        // is present.
        if (content != null) {
            item { content() }
        }
        feedItems(onPrevious, onDismiss, onAction, items, adConfig)
        // The footer is always the last item, after every feed item.
        item {
            // Extra top spacing when the list holds a padded item
            val topPadding = remember(items) {
                // Keyed on items, so the scan for a padded item reruns only when a different list
                // is passed.
                if (items.any { it.cardFragment.highImpact != null }) 16.dp else 0.dp
            }
            ListFooter(topPadding, viewState)
        }
    }
}
