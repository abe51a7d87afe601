/*
 * Holds Compose state for a paged match list mirrored from dataSource. pageIndex and matchList
 * start from its current values and are then kept in sync by collectors that update starts. update
 * must be called from composition. It pushes groups and flags on each recomposition, but its
 * effect starts only once, and loader runs only after waitUntil returns.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MatchListState(
    val isActive: Boolean,
    val competitionId: String,
    private val repository: CompetitionUuid,
    private val dataSource: MatchTabsViewModel,
    private val scopeProvider: MatchLoader,
    val filterState: MatchListFilter,
    val sortState: AnalyticsKeys,
    private val loader: suspend () -> Unit,
    private val onEvent: (CompetitionMatchListGroup) -> Unit,
) {
    val pageIndex = mutableIntStateOf(dataSource.loadState.value)
    val matchList = mutableStateOf(dataSource.pagingData.value.toPersistentList())
    /**
     * Gives one page for an empty list and otherwise size / MATCH_LIST_MAX_SIZE + 1. With a max of
     * 10, both 25 items and 20 items give 3.
     */
    val pageCount = derivedStateOf {
        if (matchList.value.isEmpty()) 1
        else matchList.value.size / Helpers.MATCH_LIST_MAX_SIZE + 1
    }
    /**
     * True only when another page fits under count and the page holding pageIndex is not the last
     * one counted by pageCount.
     */
    val hasMore = derivedStateOf {
        pageIndex.intValue + Helpers.MATCH_LIST_MAX_SIZE < dataSource.count.intValue &&
                pageIndex.intValue / Helpers.MATCH_LIST_MAX_SIZE + 1 < pageCount.value
    }
    val visible = mutableStateOf(false)
    val enabled = mutableStateOf(false)
    var onFilterChanged: (MatchListFilter) -> Unit = {}

    @Composable
    fun update(
        groups: ImmutableList<CompetitionMatchListGroup>,
        isVisible: Boolean,
        isEnabled: Boolean,
        onFilterChanged: (MatchListFilter) -> Unit,
    ) {
        dataSource.setTabs(groups)
        this.onFilterChanged = onFilterChanged
        visible.value = isVisible
        enabled.value = isEnabled

        // Keyed on Unit, so the collectors start once and are cancelled when update leaves
        // composition.
        LaunchedEffect(Unit) {
            launch {
                dataSource.loadState.collect {
                    pageIndex.intValue = it
                }
            }

            launch {
                dataSource.pagingData.collect {
                    matchList.value = it.toPersistentList()
                }
            }

            waitUntil { isActive }

            withContext(Dispatchers.Main) {
                loader()
            }
        }
    }
}
