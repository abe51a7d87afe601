/*
 * Wraps screen content in a Material pull-refresh box whose indicator only follows the finger,
 * because refreshing is always false.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Pull to refresh around [content]: pulling calls [onRefresh]. An empty page is made scrollable so
 * that it can be pulled too.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RefreshableContainer(isEmpty: Boolean, onRefresh: () -> Unit, content: @Composable () -> Unit) {
    // With refreshing fixed at false, the indicator retracts after release instead of spinning.
    val state = rememberPullRefreshState(refreshing = false, onRefresh = onRefresh)
    // pullRefresh reacts to nested scroll, so empty content gets a scroll container to produce it;
    // non-empty content must scroll by itself.
    val scroll = if (isEmpty) Modifier.verticalScroll(rememberScrollState()) else Modifier
    Box(Modifier.fillMaxSize().pullRefresh(state)) {
        Box(Modifier.fillMaxSize().then(scroll)) { content() }
        // Drawn after the content so that it sits on top.
        PullRefreshIndicator(false, state, Modifier.align(Alignment.TopCenter))
    }
}
