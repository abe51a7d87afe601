package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.testTag

/**
 * The cards of a feed list: each served card as a match card (with its image when it has one,
 * else as a title line). Reaching the last card asks for the next page ([onLoadMore]).
 */
fun LazyListScope.feedItems(
    onMatchClick: (MatchCardData) -> Unit,
    onRetry: () -> Unit,
    onLoadMore: () -> Unit,
    items: List<MyFeedNewsFragment.Card>,
    kind: FeedListKind,
) {
    itemsIndexed(items, key = { index, card -> "${kind.name}-$index-${card.disqusThreadId}" }) { index, card ->
        val data = card.toMatchCardData()
        MatchSelector(
            if (data.imageUrl != null) ExpandState.Expanded else ExpandState.Collapsed,
            data,
            onMatchClick,
            androidx.compose.ui.Modifier.testTag("FeedCard"),
        )
        if (index == items.lastIndex) {
            LaunchedEffect(items.size) { onLoadMore() }
        }
    }
}
