package unnamed

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** The archive's cards as the feed draws them; the last one asks for the next page, a tap goes to the controller. */
@Composable
fun RefreshContent(refreshState: RefreshState, refreshController: RefreshController, listState: LazyListState) {
    LazyColumn(Modifier.fillMaxSize().testTag("ArchiveList"), listState) {
        feedItems(refreshController::onArticleClick, {}, refreshController::loadNextPage, refreshState.cards, FeedListKind.MyFeed)
    }
}
