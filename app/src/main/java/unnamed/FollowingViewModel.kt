/*
 * Drives the following screen. The repository's followed items are combined with the selection
 * holder's selected IDs into per-type lists, and a separate holder fed from those lists tracks
 * edit mode. Switching edit mode updates both holders. Deleting removes the selected IDs from the
 * repository and keeps them so that a later restore can insert them again.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel

public class FollowingViewModel(
    public val repository: FollowingDataRepository,
    public val analyticsSource: CoroutineDispatchers,
    public val tracker: FollowingAnalytics,
    public val preferences: Tracker,
) : ViewModel() {

    public val stateHolder =
        SelectionHolder(
            scope = viewModelScope,
            dispatcher = analyticsSource.main,
        )

    public val stateFlow = stateHolder.teamsFlow

    /**
     * WhileSubscribed(0, Long.MAX_VALUE) stops the upstream as soon as the last collector leaves
     * but never drops the cached value, so the last lists reappear on resubscribe; the empty items
     * are shown until the first combination.
     */
    public val itemsFlow = repository.snapshot().combine(stateHolder.teamsFlow, ::merge).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(0, Long.MAX_VALUE),
        initialValue = FollowingScreenItems(),
    )

    public val itemsCollector = ThemeStateHolder(viewModelScope, itemsFlow)

    public val editModeFlow: StateFlow<EmptyState3> = itemsCollector.stateFlow

    public fun setEditMode(isEditMode: Boolean) {
        if (isEditMode) {
            // Only entering edit mode is logged; leaving it sends no event.
            tracker.analytics.logEvent(
                "favourites_edit_click",
                mapOf("screen_name" to Route2.FavouritesScreen.route),
            )
        }
        itemsCollector.setDarkTheme(isEditMode)
        stateHolder.finishSelection(isEditMode)
    }

    /** The top bar's edit button: into edit mode, or out of it. */
    public fun toggleEditMode() {
        // Any state other than Enabled counts as off, so from such a state the toggle turns edit
        // mode on.
        setEditMode(editModeFlow.value != EmptyState3.Enabled)
    }

    /**
     * The followed [items] sorted into the pager's pages; those in [selected] (picked for removal)
     * show as not followed.
     */
    public fun merge(items: List<TeamItem>, selected: List<TeamId>): FollowingScreenItems {
        // Selected items stay in every list but show as unfollowed; for example, selecting team 7
        // sets its isFavourite to false until the selection is cleared.
        val shown = items.map { it.copy(isFavourite = it.teamId !in selected) }
        fun of(type: FollowingItemType) = shown.filter { it.type == type }.toImmutableList()
        return FollowingScreenItems(
            shown.toImmutableList(),
            of(FollowingItemType.Team),
            of(FollowingItemType.Competition),
            of(FollowingItemType.Player),
        )
    }

    /**
     * IDs taken from the last delete, held for launchRestore and emptied once they have been
     * reinserted.
     */
    private var removed: List<TeamId> = emptyList()

    /** The banner's delete: unfollows the selected items, leaves edit mode, offers undo. */
    public fun launchRemoveSelected() = viewModelScope.launch {
        val selected = stateHolder.itemsFlow.value
        // One unfollow event is logged per selected item, with its type and name, before the
        // repository is changed.
        selected.forEach { preferences.logEvent("unfollow", mapOf("entity_type" to it.type.name, "entity_name" to it.name)) }
        // The IDs are stored before the delete so that undo reinserts exactly this set.
        removed = stateHolder.teamsFlow.value
        repository.deleteItems(removed)
        stateHolder.markDeleted(selected.size)
        setEditMode(false)
    }

    /** The banner's undo: follows the removed items again. */
    public fun launchRestore() = viewModelScope.launch {
        // Without a prior delete, this inserts an empty list.
        repository.insert(removed)
        removed = emptyList()
        stateHolder.clearSelection()
    }

    public data class FollowingScreenItems(
        public val all: ImmutableList<TeamItem>,
        public val teams: ImmutableList<TeamItem>,
        public val competitions: ImmutableList<TeamItem>,
        public val players: ImmutableList<TeamItem>,
    ) {
        /**
         * Four empty lists, used as the initial state before the repository emits.
         */
        public constructor() : this(persistentListOf(), persistentListOf(), persistentListOf(), persistentListOf())
    }
}
