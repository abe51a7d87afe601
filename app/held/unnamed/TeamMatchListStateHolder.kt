/*
 * Holds the match list state for a team page in Compose. The store supplies matches, which are
 * mirrored into a Compose state list, and the given callbacks load or refresh them. setUp hands
 * the items to the store. It then starts an effect, keyed on the page state, that collects the
 * store's match stream. Once the list is non-empty and the page state reports ready, the effect
 * calls onRefresh on the main thread. The factory builds the holder from Koin-injected
 * dependencies, keeps it across recreation with rememberSaveable, and calls setUp on every
 * composition.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.compose.koinInject

class TeamMatchListStateHolder(
    val onEvent: (TeamMatchListEvent) -> Unit,
    val store: TeamPageStore,
    val navigator: MatchLoader,
    val analytics: Analytics,
    val onLoadMatches: suspend (ImmutableList<TeamPageMatchesGroup>) -> Unit,
    val onRefresh: suspend (ImmutableList<TeamPageMatchesGroup>) -> Unit,
) {

    /**
     * Read once at construction; the factory's saver stores its current value.
     */
    val competitionId = store.getArticleCards()

    /**
     * Compose state, so readers recompose when the collector in setUp replaces it; it starts
     * empty, which holds back onRefresh.
     */
    var matches by mutableStateOf<ImmutableList<TeamPageMatchesGroup>>(persistentListOf())

    fun onCompetitionSelected(competitionName: String?, reloadMatches: Boolean) {
        store.setCompetitionName(competitionName)
        // The name is stored even when null, but only a non-null name is reported to analytics.
        competitionName?.let(analytics::trackCompetitionSelected)
        // Without a reload request the selection is only recorded.
        if (!reloadMatches) return
        // Fire-and-forget reload on the main thread
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            // Receives the matches list as it stands when this coroutine runs.
            onLoadMatches(matches)
        }
    }

    @Composable
    fun setUp(pageState: ListPageState, matches: ImmutableList<TeamMatchListItem>) {
        // Runs on each composition of setUp, not only when the effect below restarts.
        store.setVideoArticleCards(matches)

        // Keyed on pageState and the holder, so a change to either cancels the collector and the
        // waits and starts them again.
        LaunchedEffect(pageState, this) {
            // Collected in a child coroutine so the waits below can run while the stream keeps
            // updating matches.
            launch {
                store.observeMatches().collect { this@TeamMatchListStateHolder.matches = it }
            }

            // Checked in this order, so isReady is only consulted once the list is non-empty.
            awaitCondition { this@TeamMatchListStateHolder.matches.isNotEmpty() }
            awaitCondition { pageState.isReady(this@TeamMatchListStateHolder.matches) }

            // onRefresh runs on the main dispatcher and gets the list as it stands after both
            // conditions.
            withContext(Dispatchers.Main) {
                onRefresh(this@TeamMatchListStateHolder.matches)
            }
        }
    }

    object StateHolderFactory {
        @Composable
        fun rememberStateHolder(
            matches: ImmutableList<TeamMatchListItem>,
            onEvent: (TeamMatchListEvent) -> Unit,
            onReload: () -> Unit,
            params: TeamMatchListParams,
        ): TeamMatchListStateHolder {
            // Resolved from Koin and shared by both construction paths below.
            val teamPageStore = koinInject<TeamPageStore>()
            val navigator = koinInject<MatchLoader>()
            val analytics = koinInject<Analytics>()

            // Only the competitionId value is saved; the lambda is rebuilt when params changes.
            val save: SaverScope.(TeamMatchListStateHolder) -> Any? = remember(params) {
                { holder -> holder.competitionId.value }
            }

            // Restore ignores the saved value and builds a holder just as the initial path does;
            // both send load and refresh to onReload.
            val stateHolder = rememberSaveable(
                saver = Saver(
                    save = save,
                    restore = { _ ->
                        TeamMatchListStateHolder(
                            onEvent,
                            teamPageStore,
                            navigator,
                            analytics,
                            { onReload() },
                            { onReload() },
                        )
                    },
                ),
            ) {
                TeamMatchListStateHolder(
                    onEvent,
                    teamPageStore,
                    navigator,
                    analytics,
                    { onReload() },
                    { onReload() },
                )
            }

            // Called on every composition, so the store always gets the newest items.
            stateHolder.setUp(params.pageState, matches)

            return stateHolder
        }
    }
}
