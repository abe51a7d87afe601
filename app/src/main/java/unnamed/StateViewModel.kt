/*
 * Screen state holder that exposes a load state and a View or Edit display mode as read-only
 * StateFlows. It runs MyFeedSettingsInitCoroutine with viewModelScope and routes back and search
 * navigation through the navigator.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class StateViewModel(
    val repository: FollowingDataRepository,
    val navigator: ScreenNavigator,
    val analytics: EventTracker,
) : ViewModel() {

    /**
     * Starts as Loading; state exposes this same flow, typed read-only.
     */
    val mutableState: MutableStateFlow<MyFeedSettingsState> = MutableStateFlow(MyFeedSettingsState.Loading)
    val state: StateFlow<MyFeedSettingsState> = mutableState

    /**
     * Starts in View, so the first toggle switches to Edit.
     */
    val mutableViewMode: MutableStateFlow<SettingsDisplayMode> = MutableStateFlow(SettingsDisplayMode.View)
    val viewMode: StateFlow<SettingsDisplayMode> = mutableViewMode

    val teams: TeamList<TeamItem> = TeamList()

    suspend fun loadTeams() = MyFeedSettingsInitCoroutine(this).run(viewModelScope)

    fun onBackClick() = navigator.navigateBack()

    /** Leaving Edit stores the list's order and removals as the followed items. */
    fun toggleViewMode(teams: TeamList<TeamItem>) {
        if (mutableViewMode.value == SettingsDisplayMode.Edit) {
            // Team ids are saved in the list's current order; for example, a list reordered to B
            // then A stores B, A.
            repository.replaceFollowedItems(teams.map { it.teamId })
            mutableViewMode.value = SettingsDisplayMode.View
        } else {
            mutableViewMode.value = SettingsDisplayMode.Edit
        }
    }

    /** Opens the search to follow more (as SwitchSupplier does for this view model). */
    fun browseForMore() = navigator.navigate(navigationAction(SearchDestination.id, "Search"), true)
}
