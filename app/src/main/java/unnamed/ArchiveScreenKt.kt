/*
 * Renders an archive screen: a scaffold with a top bar chosen by screen type, over a
 * pull-to-refresh area driven by a refresh controller. When the title changes, a background
 * coroutine records it on the controller through ArchiveTitleSaver. The controller's UI state flow
 * is collected here. A Refreshing state shows the indicator, and pulling calls
 * performInitialRefresh, whose result comes back only through that same flow.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.pulltorefresh.PullToRefreshBox

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArchiveScreen(
    analytics: AnalyticsTracker,
    refreshController: RefreshController,
    postId: ArchiveScreenType = ArchiveScreenType.Goal,
    showBar: Boolean = false,
    title: String = "",
    subtitle: String = "",
    listState:  LazyListState = rememberLazyListState(),
) {
    // Keyed on title, so it runs on first composition and again only when the title changes,
    // cancelling any save still in progress.
    LaunchedEffect(title) {
        // Moves the save onto the Default dispatcher, off the main thread.
        withContext(Dispatchers.Default) {
            ArchiveTitleSaver(
                refreshController = refreshController,
                postId = title
            ).markAsIndex()
        }
    }

    ComposeNavUi.showWithPadding(showBar, {
        // The top bar is picked by the declaration order of the screen type.
        when (postId.ordinal) {
            // The first constant gets a fixed title with analytics actions.
            0 -> {
                TopBarWithDefaults(
                    ArchiveScreenComposables.primaryTitle,
                    actions = {
                        AnalyticsActions(analytics = analytics)
                    }
                )
            }
            // The second constant gets a subtitle built from the refresh controller.
            1 -> {
                TopBarWithDefaults(
                    ArchiveScreenComposables.secondaryTitle,
                    { SubtitleContent(subtitle, refreshController) },
                    ArchiveScreenComposables.secondaryActions
                )
            }
            // The third constant leaves the bar slot empty.
            2 -> {}
            else -> throw NoWhenBranchMatchedException()
        }
    }) {
        Box(
            modifier = Modifier
                .background(
                    LocalColorScheme.current.background,
                    RectangleShape
                )
        ) {
            // Read during composition, so each new emitted state recomposes this box.
            val timeState = refreshController.uiStateHolder().stateFlow().collectAsState().value

            PullToRefreshBox(isRefreshing = timeState is RefreshState.Refreshing,
                onRefresh = {
                    refreshController.performInitialRefresh()
                },
                modifier = Modifier.fillMaxSize()
            ) {
                // Receives the whole state rather than just the refreshing flag, along with the
                // hoisted list state.
                RefreshContent(
                    refreshState = timeState,
                    refreshController = refreshController,
                    listState = listState
                )
            }
        }
    }
}
