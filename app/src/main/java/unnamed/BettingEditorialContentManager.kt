/*
 * Decides whether betting editorial content may be shown and publishes the answer as an eagerly
 * started StateFlow that begins at false. A stored status flag, seeded from preferences, is
 * combined with the monetization flow and the edition state, and each combined result is written
 * back to preferences. refresh fetches a new status from the BettingStatusChecker and pushes it
 * into the flag, which re-runs the combine.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class BettingEditorialContentManager(
    editionSource: Config2,
    val settingsRepository: BettingStatusChecker,
    val preferences: PreferencesStore,
    val config: RemoteConfig,
    val sourceFlowProvider: MonetizationStatus,
    val dataSource: Logger2,
    val scope: CoroutineScope,
) : ReachabilityObserver {

    /**
     * Seeded from the last persisted decision, so observers start from the previous value until
     * refresh runs.
     */
    private val contentStatus: MutableStateFlow<Boolean> = MutableStateFlow(
        preferences.getBoolean(
            SHOULD_SHOW_BETTING_EDITORIAL_CONTENT_KEY,
            false
        )
    )

    private val canShowContentFlow: StateFlow<Boolean> = combine(contentStatus, sourceFlowProvider.monetizedFlow(), editionSource.editionState()) { contentEnabled, monetized, state ->
            if (contentEnabled && monetized) {
                // A null betting config yields an empty edition list, so the result is false even
                // when both flags are true.
                config.bettingEditorialConfig?.supportedEditions.orEmpty().contains(state.edition)
            } else {
                false
            }
        }
        .onEach {
            // Each combined result is persisted for the next start.
            preferences.putBoolean(SHOULD_SHOW_BETTING_EDITORIAL_CONTENT_KEY, it)
        }
        .stateIn(scope, SharingStarted.Eagerly, false)

    override fun observe(): StateFlow<Boolean> = canShowContentFlow

    /**
     * Updating contentStatus re-runs the combine and re-persists its result.
     */
    override fun refresh() {
        // refresh returns without waiting, and the new status reaches observers once the launched
        // coroutine finishes.
        scope.launch {
            val value = settingsRepository.canShowBetting()
            contentStatus.update { value }
        }
    }

    companion object {
        private const val SHOULD_SHOW_BETTING_EDITORIAL_CONTENT_KEY = "SHOULD_SHOW_BETTING_EDITORIAL_CONTENT"
    }
}
