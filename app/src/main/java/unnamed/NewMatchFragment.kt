package unnamed

import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nornera.mobile.kmm.core.common.model.match.MatchUuid
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.androidx.compose.KoinAndroidContext
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The match destination (NewMatchDestination): reads the "matchUuid" argument the match deep link
 * passes and shows the match's header (teams, score, status, competition) from GetPartialMatchPage,
 * loaded and refreshed by the tree's MatchPageFetcher chain. The tree's full page (MatchPageFragment
 * with MatchPageViewModel's tabs) is still held: its view model, header and tab composables are
 * nowhere in the tree.
 */
class NewMatchFragment : BaseComposeFragment() {
    @Composable
    override fun renderContent(arguments: Bundle?) {
        val matchUuid = arguments?.getString("matchUuid") ?: return
        KoinAndroidContext {
            AppColorTheme {
                val viewModel: PartialMatchPageViewModel = koinViewModel(key = matchUuid) { parametersOf(MatchUuid(matchUuid)) }
                val state by viewModel.state.collectAsState()
                PageLoadContent(state, viewModel::load) { PartialMatchHeader(it) }
            }
        }
    }
}

/**
 * The match page's state from the tree's fetcher chain: [fetcher]'s page state (the partial page
 * first, then the page) shown as loading, failed or loaded; [load] starts listening
 * (PartialSportsDataStartListening), which fetches and then refreshes the page while this view model
 * lives; [refreshScheduler] (which runs in its own scope) is stopped when this view model is cleared.
 */
class PartialMatchPageViewModel(
    private val fetcher: MatchPageFetcher,
    private val refreshScheduler: RefreshScheduler,
) : ViewModel() {
    val state: StateFlow<PageLoadState<PartialMatchFragment>> = fetcher.stateFlow.map {
        when (it) {
            BasePageFetcher.PageState.Loading -> PageLoadState.Loading
            is BasePageFetcher.PageState.Success -> PageLoadState.Loaded(it.data)
            BasePageFetcher.PageState.Empty, BasePageFetcher.PageState.Error -> PageLoadState.Failed
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, PageLoadState.Loading)

    init {
        load()
    }

    @Suppress("UNCHECKED_CAST")
    fun load() {
        fetcher.stateFlow.value = BasePageFetcher.PageState.Loading
        viewModelScope.launch { PartialSportsDataStartListening(fetcher as MatchPageFetcher2<Any?, Any?, Any?>)(this) }
    }

    override fun onCleared() = refreshScheduler.stop()
}

/** Competition, the two teams with the total score between them, and the match status. */
@Composable
private fun PartialMatchHeader(match: PartialMatchFragment) {
    val styles = LocalTextStyles.current
    val score = match.totalScore?.scoreFragment
    Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(match.competition.name, style = styles.bodySmall)
        Row(Modifier.padding(top = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(match.teamA?.teamFragment?.name.orEmpty(), style = styles.titleLarge)
            Text(score?.let { "${it.teamA} - ${it.teamB}" } ?: "-", style = styles.titleLarge, modifier = Modifier.padding(horizontal = 12.dp))
            Text(match.teamB?.teamFragment?.name.orEmpty(), style = styles.titleLarge)
        }
        Text(match.status.name, style = styles.bodyMedium, modifier = Modifier.padding(top = 8.dp))
    }
}
