package unnamed

import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

/**
 * The My Feed destination: hosts the all-feeds page. The tree's own page (MyFeedPage/MyFeedScreen,
 * held) does not build yet, so this host takes its view model the way MyFeedPage does (key "All",
 * the factory from Koin), starts the load as its refresh effect does, and lists the loaded cards'
 * headlines and teasers.
 */
class MyFeedFragment : BaseComposeFragment() {
    @Composable
    override fun renderContent(arguments: Bundle?) {
        val viewModel = viewModel<MyFeedPageState>(key = "All", factory = get<MyFeedPageViewModelFactory>())
        LaunchedEffect(viewModel) {
            viewModel.viewModelScope.launch { viewModel.loadFeed(FeedRequest.AllFeeds) }
        }
        val state = viewModel.uiState.collectAsState().value
        AppColorTheme {
            if (state is FeedUiState.Loaded) {
                LazyColumn(Modifier.fillMaxSize().testTag("MyFeedList")) {
                    items(state.sections) { card -> MyFeedCardRow(card.cardFragment) }
                }
            }
        }
    }
}

@Composable
private fun MyFeedCardRow(card: CardFragment) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)) {
        Text(card.headline, fontSize = 18.sp, fontWeight = FontWeight.Bold, maxLines = 3, overflow = TextOverflow.Ellipsis)
        card.teaser?.let { Text(it, fontSize = 14.sp, maxLines = 2, overflow = TextOverflow.Ellipsis) }
    }
    Divider()
}
