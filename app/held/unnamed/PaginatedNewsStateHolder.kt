/*
 * Exposes a CommentsViewModel's paging data as a Buffered FeedState. Content, called from
 * composition, stores the latest view model, launches loadNews, maps the given uuid to an
 * AdConfig2 and copies the collected pagingData into contentState, which buffer reads. Until then,
 * buffer returns the value captured at construction. clear launches clearNews on whichever view
 * model was stored last.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewModelScope
import com.nornera.mobile.kmm.core.common.model.team.TeamUuid
import kotlinx.coroutines.launch

internal class PaginatedNewsStateHolder(
    newsViewModel: CommentsViewModel,
) : Buffered<FeedState> {
    private val holderState = mutableStateOf(newsViewModel)
    private val requestState = mutableStateOf<AdConfig2>(AdConfig2.Default)
    private val contentState = mutableStateOf(newsViewModel.pagingData.value)

    override fun clear() {
        val viewModel = holderState.value
        viewModel.viewModelScope.launch {
            viewModel.clearNews()
        }
    }

    @Composable
    fun Content(
        newsUuid: CommonUuid,
        viewModel: CommentsViewModel,
    ) {
        holderState.value = viewModel

        // Keyed on Unit, so loadNews is launched once per entry into composition, not again when
        // viewModel changes.
        LaunchedEffect(Unit) {
            viewModel.viewModelScope.launch {
                viewModel.loadNews()
            }
        }

        // Recomputed only when newsUuid changes; the when has no else branch, so it covers every
        // CommonUuid subtype.
        requestState.value = remember(newsUuid) {
            when (newsUuid) {
                is TeamUuid -> AdConfig2.Team(teamUuid = newsUuid.value)
                is PlayerId -> AdConfig2.Player(playerUuid = newsUuid.value)
                is CompetitionUuid -> AdConfig2.Competition(competitionUuid = newsUuid.value)
            }
        }
        contentState.value = viewModel.pagingData.collectAsState().value
    }

    override val buffer: FeedState
        get() = contentState.value
}
