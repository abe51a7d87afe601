/*
 * Loads followed matches into the UI state of the settings view model. initialize sets Loading and
 * then collects the repository's matches flow. Each emitted list is mapped to
 * MatchNotificationItemUI entries and published as DataLoaded, replacing the previous state.
 * initialize stays suspended for as long as the flow keeps emitting.
 */
package unnamed

import kotlinx.collections.immutable.toPersistentList
import kotlinx.collections.immutable.toPersistentMap
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import unnamed.MatchesNotificationsSettingsViewModel.UiState

class MatchesSettingsInitializer(
    private val viewModel: MatchesNotificationsSettingsViewModel
) {
    suspend fun initialize() {
        viewModel.uiStateFlow.update { UiState.Loading }

        viewModel.matchesRepository.matchesFlow().collect(MatchesSettingsCollector(viewModel))
    }

    private class MatchesSettingsCollector(
        private val viewModel: MatchesNotificationsSettingsViewModel
    ) : FlowCollector<List<MatchNotificationItem>> {
        override suspend fun emit(list: List<MatchNotificationItem>) {
            // Item order is kept, and a missing start date or start time becomes an empty string.
            val matches = list.map {
                MatchNotificationItemUI(
                    uuid = it.followedMatch.uuid,
                    notificationsActiveCount = it.enabledCount,
                    notificationsAvailableCount = it.allCount,
                    levels = it.levels.toPersistentMap(),
                    teamAName = it.followedMatch.teamAName,
                    teamAImage = it.followedMatch.teamAImage,
                    teamBName = it.followedMatch.teamBName,
                    teamBImage = it.followedMatch.teamBImage,
                    matchDayAndMonth = it.followedMatch.formattedStartDate ?: "",
                    matchHour = it.followedMatch.startTime ?: ""
                )
            }.toPersistentList()

            // An empty list also gives DataLoaded, with no items, so the state does not stay at
            // Loading.
            viewModel.uiStateFlow.update { UiState.DataLoaded(matches) }
        }
    }
}
