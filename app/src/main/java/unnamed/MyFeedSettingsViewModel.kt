package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The My Feed settings screen's view model (the held StateViewModel in the shape MyFeedSettingsScreen,
 * MyFeedSettingsCollector and MyFeedSettingsInitCoroutine call it): the followed items as [teams],
 * View/Edit mode; leaving Edit stores the list's order and removals as the followed items.
 */
class MyFeedSettingsViewModel(
    val repository: FollowingDataRepository,
    val navigator: ScreenNavigator,
) : ViewModel() {
    val mutableState = MutableStateFlow<MyFeedSettingsState>(MyFeedSettingsState.Loading)
    val state: StateFlow<MyFeedSettingsState> = mutableState

    val mutableViewMode = MutableStateFlow(SettingsDisplayMode.View)
    val viewMode: StateFlow<SettingsDisplayMode> = mutableViewMode

    val teams = TeamList<TeamItem>()

    suspend fun loadTeams() = MyFeedSettingsInitCoroutine(this).run(viewModelScope)

    fun onBackClick() = navigator.navigateBack()

    fun toggleViewMode(teams: TeamList<TeamItem>) {
        if (mutableViewMode.value == SettingsDisplayMode.Edit) {
            val ids = teams.map { it.teamId }
            viewModelScope.launch { repository.replaceFollowedItems(ids) }
            mutableViewMode.value = SettingsDisplayMode.View
        } else {
            mutableViewMode.value = SettingsDisplayMode.Edit
        }
    }

    /** Opens the search to follow more (as the tree's SwitchSupplier does for this view model). */
    fun browseForMore() = navigator.navigate(navigationAction(SearchDestination.id, "Search"), true)
}

sealed class MyFeedSettingsState {
    data object Loading : MyFeedSettingsState()
    data object Loaded : MyFeedSettingsState()
}

enum class SettingsDisplayMode { View, Edit }

/** The screen's observable list of items. */
typealias TeamList<T> = SnapshotStateList<T>

/** A followed item as the followed-items flow gives it to the settings screen. */
data class FollowedItemUiModel(
    val id: TeamId,
    val index: Int,
    val subtitle: String?,
    val name: String,
    val imageUrl: ImageUrl,
    val type: FollowingItemType,
)
