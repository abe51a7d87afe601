package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Holds the selected teams and items, together with the resulting selection state.
 */
class SelectionHolder(
    private val dispatcher: CoroutineDispatcher,
    scope: CoroutineScope,
) {
    private val scope: CoroutineScope = scope
    private val teams = MutableStateFlow(listOf<TeamId>())
    val teamsFlow = teams
    private val items = MutableStateFlow(listOf<TeamItem>())
    val itemsFlow = items

    /** The selected teams and items at the time this holder was created. */
    var selectedTeams: List<TeamId> = teamsFlow.value
    var selectedItems: List<TeamItem> = itemsFlow.value
    private var deleteJob: Job? = null
    var clearJob: Job? = null

    /**
     * Selected teams and items are always emptied here, whatever the selection state was.
     */
    fun finishSelection(fromClick: Boolean) {
        val s = selectionFlow
        if (fromClick && s.value is SelectionState.Deleted) {
            deleteJob?.cancel()
            dismissDeletedAndClear()
        }
        // A deleted state survives the branch above until the delayed clear runs, so it is not
        // cleared at once here.
        if (s.value !is SelectionState.Deleted) {
            clearSelection()
            deleteJob?.cancel()
        }
        teams.value = emptyList()
        items.value = emptyList()
    }

    /**
     * Clears the current selection state and cancels any pending clear job.
     */
    /** After a removal: the banner tells how many were removed (and offers undo). */
    fun markDeleted(count: Int) {
        clearJob?.cancel()
        selection.value = SelectionState.Deleted(count)
    }

    fun clearSelection() {
        clearJob?.cancel()
        selection.value = SelectionState.Cleared
    }

    /**
     * Dismisses the confirmation state after a deletion.
     *
     * Marks the deleted state as dismissed, then clears the selection after a 500 ms delay on a
     * background job. If the state is not a deletion, the selection is cleared at once.
     */
    fun dismissDeletedAndClear() {
        val s = selectionFlow.value
        if (s !is SelectionState.Deleted) return clearSelection()

        // The job is kept so a later toggle or clear can cancel the pending delayed clear.
        clearJob = scope.launch(dispatcher) {
            // Retries until the dismissed flag is written over whatever state is current, keeping
            // the count captured at call time.
            while (true) {
                val st = selection.value
                if (selection.compareAndSet(st, SelectionState.Deleted(s.count, true))) break
            }
            delay(500L)
            clearSelection()
        }
    }

    private val selection = MutableStateFlow<SelectionState>(SelectionState.Cleared)
    val selectionFlow = selection

    /**
     * Toggles the selection state of a given [TeamItem].
     *
     * If the item's team is already selected, it will be removed from the selection list. If it's
     * not selected, it will be added. This is decided by the item's team id.
     *
     * @param item The item whose selection state should be toggled.
     */
    fun toggleItem(item: TeamItem) {
        val currentTeams = teams.value
        val currentItems = items.value
        val key = item.teamId
        // Membership is keyed by team id, so removal drops every item sharing that team id.
        val (newTeams, newItems) = if (currentTeams.contains(key)) {
            currentTeams.filter { it != key } to currentItems.filter { it.teamId != key }
        } else {
            (currentTeams + key) to (currentItems + item)
        }
        // Cancelled so a pending delayed clear cannot wipe the selection made by this toggle.
        clearJob?.cancel()
        teams.value = newTeams
        items.value = newItems
        // An empty selection goes back to Cleared, never to Selected(0).
        selection.value = if (newItems.isEmpty()) SelectionState.Cleared else SelectionState.Selected(newItems.size)
    }
}
